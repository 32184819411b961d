/*
 * Holds a server's power status string for data binding; setPowerStatus notifies the bound
 * powerStatus property so views showing it refresh.
 */
package jp.ad.sakura.saclapp.viewmodel;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import jp.ad.sakura.saclapp.BR;

public class ServerInformationViewModel extends BaseObservable {
    /*
     * Bindable Members
     */
    private String powerStatus;

    @Bindable
    public String getPowerStatus() {
        return powerStatus;
    }

    public void setPowerStatus(String powerStatus) {
        this.powerStatus = powerStatus;
        notifyPropertyChanged(BR.powerStatus);
    }
}
