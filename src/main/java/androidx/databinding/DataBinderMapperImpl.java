package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads by this name. It merges the mappers of every module that
 * has bound layouts; this app has one, which in turn brings in the base adapters mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new jp.ad.sakura.saclapp.DataBinderMapperImpl());
  }
}
