/*
 * An empty observable for the information screen; the constructor ignores its fragment argument
 * and stores nothing.
 */
package jp.ad.sakura.saclapp.viewmodel;

import androidx.databinding.BaseObservable;

import jp.ad.sakura.saclapp.fragment.InformationFragment;

public class InformationFragmentViewModel extends BaseObservable {

    public InformationFragmentViewModel(InformationFragment fragment) {

    }
}
