/*
 * Binds one news item: three text views show the title, date label and category label of a News.
 * setNews stores the object, sets a dirty bit and requests a rebind. executeBindings then copies
 * and clears the bits and writes the three strings, or nulls when no news is set. The
 * constructor's invalidateAll makes the first pass run before any news is set.
 */
package jp.ad.sakura.saclapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.ad.sakura.saclapp.BR;

/**
 * mDirtyFlags bits: 0x1 news set, 0x2 full refresh. The News is a plain object, so only setNews
 * or invalidateAll rebinds the row.
 */
@SuppressWarnings("unchecked")
public class AdapterNewsBindingImpl extends AdapterNewsBinding  {

    /**
     * Both tables are null: there are no included layouts and no views found only by id.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AdapterNewsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 the row, 1 category, 2 date, 3 title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AdapterNewsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable object is tracked, which is why onFieldChange has
        // no cases.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // mapBindings has already used the tags to find the views, so they are reset to null.
        this.dashboardInformationsItemCategory.setTag(null);
        this.dashboardInformationsItemDate.setTag(null);
        this.dashboardInformationsItemTitle.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment is enough because 0x2 lies inside the 0x3 mask that executeBindings
                // tests.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, since news is this layout's only variable.
        if (BR.news == variableId) {
            setNews((jp.ad.sakura.saclapp.model.News) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNews(@Nullable jp.ad.sakura.saclapp.model.News News) {
        // There is no updateRegistration call because News is not observed, so later edits to the
        // same object appear only after another setNews or invalidateAll.
        this.mNews = News;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.news);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock lets a call made during this pass set fresh bits
            // and trigger another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String newsTitle = null;
        java.lang.String newsDateLabel = null;
        java.lang.String newsCategoryLabel = null;
        jp.ad.sakura.saclapp.model.News news = mNews;

        // Example: after setNews, dirtyFlags is 0x1. 0x1 & 0x3 is nonzero, so all three labels are
        // reread.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null news every text is cleared. A set news needs its category, which
                // getCategoryLabel reads without a null check.
                if (news != null) {
                    // read news.title
                    newsTitle = news.title;
                    // read news.dateLabel
                    newsDateLabel = news.getDateLabel();
                    // read news.categoryLabel
                    newsCategoryLabel = news.getCategoryLabel();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // All three texts are written together whenever either bit is set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dashboardInformationsItemCategory, newsCategoryLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dashboardInformationsItemDate, newsDateLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dashboardInformationsItemTitle, newsTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
