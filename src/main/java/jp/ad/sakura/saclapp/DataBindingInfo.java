/*
 * Empty class that only carries the @BindingBuildInfo annotation for data binding.
 */
package jp.ad.sakura.saclapp;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingInfo {
    public DataBindingInfo() {
    }
}
