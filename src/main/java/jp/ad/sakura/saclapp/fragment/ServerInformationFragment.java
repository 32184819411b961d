/*
 * Shows one server's details through data binding and drives its power on and off controls, which
 * are floating action buttons owned by the host activity rather than this layout. onCreateView
 * binds the server passed under the "server" argument. onResume reads the current power state to
 * enable the matching button and wires up all three buttons. A confirmed action starts two
 * background tasks: the change task sends the power-on or power-off request, and the fetch task
 * polls the power state every three seconds until it reaches the target, then updates the view
 * model, the buttons and a snackbar. Both tasks read the fragment's fields directly, and
 * onDestroyView cancels them.
 */
package jp.ad.sakura.saclapp.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

import java.util.Objects;

import jp.ad.sakura.saclapp.R;
import jp.ad.sakura.saclapp.SaclApp;
import jp.ad.sakura.saclapp.databinding.FragmentServerInformationBinding;
import jp.ad.sakura.saclapp.model.entity.PowerControlResponse;
import jp.ad.sakura.saclapp.model.entity.PowerResponse;
import jp.ad.sakura.saclapp.model.entity.ServerData;
import jp.ad.sakura.saclapp.model.entity.ServerInstanceStatus;
import jp.ad.sakura.saclapp.model.entity.ServerResponse;
import jp.ad.sakura.saclapp.net.ApiServiceFactory;
import jp.ad.sakura.saclapp.net.CommonCallback;
import jp.ad.sakura.saclapp.utils.ProgressDialogIndicator;
import jp.ad.sakura.saclapp.viewmodel.ServerInformationViewModel;

import retrofit2.Call;
import retrofit2.Response;

public class ServerInformationFragment extends Fragment {

    private FragmentServerInformationBinding binding;
    /**
     * Unwrapped from the "server" argument in onCreateView; its id is used by every power request,
     * and onResume does nothing while it is null.
     */
    private ServerResponse.Server server;
    private ServerInformationViewModel viewModel;

    private FloatingActionButton powerToggle;
    private FloatingActionButton powerOn;
    private FloatingActionButton powerOff;

    /**
     * Looked up from the activity in onResume, so it is null until then; every snackbar here is
     * anchored to it.
     */
    private ConstraintLayout constraintLayout;

    /**
     * Hold the most recently started tasks so onDestroyView can cancel them; both stay null until
     * a power action is confirmed.
     */
    ServerInstanceStatusChangeRequestTask task = null;
    ServerInstanceStatusFetchRequestTask serverInstanceStatusFetchRequestTask = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The arguments must carry a ServerData parcelable under "server", because this line and
        // the next dereference it without a check.
        ServerData data = getArguments().getParcelable("server");
        server = data.getServer();
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_server_information, container, false);
        binding.setServer(server);
        viewModel = new ServerInformationViewModel();
        binding.setViewModel(viewModel);

        // The three buttons are searched in the activity's view hierarchy, not in the inflated
        // layout, so they stay null when no activity is attached.
        Activity activity = getActivity();
        if (activity != null) {
            powerToggle = activity.findViewById(R.id.power_toggle);
            powerOn = activity.findViewById(R.id.power_on);
            powerOff = activity.findViewById(R.id.power_off);
        }

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (task != null) {
            // cancel(true) interrupts a running doInBackground, which ends the fetch task's sleep,
            // and AsyncTask then calls onCancelled, which clears the silent flag and re-enables
            // the toggle.
            task.cancel(true);
        }
        if (serverInstanceStatusFetchRequestTask != null) {
            serverInstanceStatusFetchRequestTask.cancel(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resolved on every resume because the snackbar anchor belongs to the activity layout, not
        // to this fragment's view.
        constraintLayout = getActivity().findViewById(R.id.server_detail_layout);

        // Without a bound server there is nothing to fetch, and the buttons are left without
        // listeners.
        if (binding == null || server == null) {
            return;
        }

        // Reads the current power state so that only the action that can change it is enabled. For
        // example, a server that is up gets power off enabled and power on disabled. While it is
        // cleaning both stay disabled, and any other status leaves the buttons as they were.
        ApiServiceFactory.getServerService().getPower(server.id).enqueue(new CommonCallback<PowerResponse>() {
            @Override
            public void onSuccess(PowerResponse powerResponse) {
                switch (powerResponse.instance.status) {
                    case up: {
                        powerOn.setEnabled(false);
                        powerOff.setEnabled(true);
                        break;
                    }
                    case down: {
                        powerOn.setEnabled(true);
                        powerOff.setEnabled(false);
                        break;
                    }
                    case cleaning: {
                        powerOn.setEnabled(false);
                        powerOff.setEnabled(false);
                        break;
                    }
                }

                // The label is pushed to the view model for every status, including those that no
                // case matches.
                viewModel.setPowerStatus(powerResponse.instance.status.getLabel());
            }
        });

        // The toggle only shows or hides the two action buttons; each action button also collapses
        // them before asking for confirmation.
        powerToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleFabLayout();
            }
        });

        powerOn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleFabLayout();
                AlertDialog.Builder builder = createServerPowerControlConfirmAlertDialog(ServerInstanceStatus.up);
                builder.setPositiveButton(R.string.server_power_control_confirm_operation_yes,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The toggle stays disabled until a task callback or a
                                // cancellation re-enables it, so the action buttons cannot be
                                // reopened while this action runs.
                                powerToggle.setEnabled(false);
                                // With AsyncTask's default serial executor, the fetch task starts
                                // after this task's doInBackground returns, which happens quickly
                                // because it only enqueues the request.
                                task = new ServerInstanceStatusChangeRequestTask(ServerInformationFragment.this, ServerInstanceStatus.up);
                                task.execute();
                                serverInstanceStatusFetchRequestTask = new ServerInstanceStatusFetchRequestTask(ServerInformationFragment.this, ServerInstanceStatus.up);
                                serverInstanceStatusFetchRequestTask.execute();
                            }
                        });
                builder.show();
            }
        });

        powerOff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleFabLayout();
                AlertDialog.Builder builder = createServerPowerControlConfirmAlertDialog(ServerInstanceStatus.down);
                builder.setPositiveButton(R.string.server_power_control_confirm_operation_yes,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                powerToggle.setEnabled(false);
                                task = new ServerInstanceStatusChangeRequestTask(ServerInformationFragment.this, ServerInstanceStatus.down);
                                task.execute();
                                serverInstanceStatusFetchRequestTask = new ServerInstanceStatusFetchRequestTask(ServerInformationFragment.this, ServerInstanceStatus.down);
                                serverInstanceStatusFetchRequestTask.execute();
                            }
                        });
                builder.show();
            }
        });

    }

    /**
     * Picks the direction from powerOn's visibility. When it is visible, both action buttons are
     * hidden and the toggle returns to the power icon; otherwise they are shown and the toggle
     * turns into a close icon. From Lollipop on an animated vector drawable is played, and earlier
     * versions rotate the button and swap in a static icon.
     */
    public void toggleFabLayout() {
        if (powerOn.getVisibility() == View.VISIBLE) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                AnimatedVectorDrawableCompat avd = AnimatedVectorDrawableCompat.create(powerToggle.getContext(), R.drawable.avd_close_to_power);
                powerToggle.setImageDrawable(avd);
                // requireNonNull throws if create returned null, rather than silently showing no
                // icon.
                Objects.requireNonNull(avd).start();
            } else {
                Animation fabBackwardAnimation = AnimationUtils.loadAnimation(SaclApp.getApplication(), R.anim.fab_rotate_backward_animation);
                powerToggle.setAnimation(fabBackwardAnimation);
                powerToggle.startAnimation(fabBackwardAnimation);
                powerToggle.setImageResource(R.drawable.ic_power_settings);
            }
            powerOff.hide();
            powerOn.hide();
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                AnimatedVectorDrawableCompat avd = AnimatedVectorDrawableCompat.create(powerToggle.getContext(), R.drawable.avd_power_to_close);
                powerToggle.setImageDrawable(avd);
                Objects.requireNonNull(avd).start();
            } else {
                Animation fabForwardAnimation = AnimationUtils.loadAnimation(SaclApp.getApplication(), R.anim.fab_rotate_forward_animation);
                powerToggle.setAnimation(fabForwardAnimation);
                powerToggle.startAnimation(fabForwardAnimation);
                powerToggle.setImageResource(R.drawable.ic_add);
            }
            powerOff.show();
            powerOn.show();
        }
    }

    /**
     * Returns a builder rather than a dialog so the caller can attach the positive button with its
     * own action; the negative button's null listener only dismisses the dialog. Only up and down
     * get a message, so any other status yields a dialog with no message.
     */
    public AlertDialog.Builder createServerPowerControlConfirmAlertDialog(ServerInstanceStatus targetStatus) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        builder.setNegativeButton(R.string.server_power_control_confirm_operation_no, null);
        if (targetStatus.equals(ServerInstanceStatus.up)) {
            builder.setMessage(R.string.server_power_on_confirm_operation_message);
        } else if (targetStatus.equals(ServerInstanceStatus.down)) {
            builder.setMessage(R.string.server_power_off_confirm_operation_message);
        }

        return builder;
    }

    /**
     * Sends the single power-on or power-off request. It holds the fragment itself and reads its
     * server, toggle and layout fields, so those must be set before execute is called.
     */
    public static class ServerInstanceStatusChangeRequestTask extends AsyncTask<Void, Void, Void> {
        ServerInstanceStatus targetStatus;
        ServerInformationFragment fragment;

        ServerInstanceStatusChangeRequestTask(ServerInformationFragment fragment, ServerInstanceStatus targetStatus) {
            this.targetStatus = targetStatus;
            this.fragment = fragment;
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            // Clears the silent flag set in doInBackground and gives the toggle back so the user
            // can retry.
            ProgressDialogIndicator.getInstance().setSilent(false);
            fragment.powerToggle.setEnabled(true);
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Views are touched on the main thread only.
            fragment.constraintLayout.post(new Runnable() {
                public void run() {
                    Snackbar.make(fragment.constraintLayout, R.string.server_power_control_begin_message,
                            BaseTransientBottomBar.LENGTH_LONG).show();
                }
            });
            // Marks the shared indicator silent while the request is created and enqueued, then
            // clears the flag before returning.
            ProgressDialogIndicator.getInstance().setSilent(true);
            Call<PowerControlResponse> call = null;
            // A target other than up or down leaves call null, so nothing is sent.
            if (targetStatus == ServerInstanceStatus.up) {
                call = ApiServiceFactory.getServerService().powerOn(fragment.server.id);
            } else if (targetStatus == ServerInstanceStatus.down) {
                call = ApiServiceFactory.getServerService().powerOff(fragment.server.id);
            }
            if (call != null) {
                call.enqueue(new CommonCallback<PowerControlResponse>() {
                    // Success needs no action here because the fetch task detects the new state.
                    @Override
                    public void onSuccess(PowerControlResponse powerControlResponse) {
                    }

                    @Override
                    public void onFailure(Call<PowerControlResponse> call, Throwable t) {
                        // Both a transport failure and an error status show the error snackbar and
                        // re-enable the toggle.
                        showPowerControlHttpRequestErrorSnackbar();
                        fragment.powerToggle.setEnabled(true);
                    }

                    @Override
                    public boolean onErrorStatus(Response<PowerControlResponse> response) {
                        showPowerControlHttpRequestErrorSnackbar();
                        fragment.powerToggle.setEnabled(true);
                        return true;
                    }
                });
            }
            ProgressDialogIndicator.getInstance().setSilent(false);
            return null;
        }

        private void showPowerControlHttpRequestErrorSnackbar() {
            // The snackbar is shown only while the fragment still has a view.
            View view = fragment.getView();
            if (view != null) {
                Snackbar.make(fragment.constraintLayout, R.string.server_power_control_request_error_message,
                        BaseTransientBottomBar.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Polls the server's power state until it matches targetStatus, then shows the new status,
     * enables the opposite action, shows a snackbar and re-enables the toggle.
     */
    public static class ServerInstanceStatusFetchRequestTask extends AsyncTask<Void, Void, Void> {
        ServerInstanceStatus targetStatus;
        ServerInformationFragment fragment;
        /**
         * Written by the response callbacks and read by the loop on the background thread, hence
         * volatile; it ends the loop on a match, a failure or an error status.
         */
        volatile boolean isStatusChanged = false;
        /**
         * Counts successful responses, and the loop stops once the count exceeds the threshold of
         * 10. That means 11 responses without a match, about 33 seconds at one request every three
         * seconds.
         */
        volatile int httpRequestCount = 0;
        int httpRequestMaxThreshold = 10;
        /**
         * Bound to the main looper so that toggle updates made from the background thread run on
         * the UI thread.
         */
        private Handler handler = new Handler(Looper.getMainLooper());

        ServerInstanceStatusFetchRequestTask(ServerInformationFragment fragment, ServerInstanceStatus targetStatus) {
            this.targetStatus = targetStatus;
            this.fragment = fragment;
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            ProgressDialogIndicator.getInstance().setSilent(false);
            fragment.powerToggle.setEnabled(true);
        }

        @Override
        protected Void doInBackground(Void... voids) {
            while (!isStatusChanged) {
                try {
                    // Waits three seconds between requests; cancelling the task with cancel(true)
                    // interrupts this sleep and lands in the catch.
                    Thread.sleep(3000);
                } catch (Exception e) {
                    ProgressDialogIndicator.getInstance().setSilent(false);
                    handler.post(new Runnable() {
                        public void run() {
                            fragment.powerToggle.setEnabled(true);
                        }
                    });
                }
                View view = fragment.getView();
                // A missing view means the fragment's view is gone. When polling stops here, the
                // silent flag is cleared and the toggle is re-enabled through the main-thread
                // handler.
                if (view == null || httpRequestMaxThreshold < httpRequestCount) {
                    ProgressDialogIndicator.getInstance().setSilent(false);
                    handler.post(new Runnable() {
                        public void run() {
                            fragment.powerToggle.setEnabled(true);
                        }
                    });
                    break;
                }
                ProgressDialogIndicator.getInstance().setSilent(true);
                ApiServiceFactory.getServerService().getPower(fragment.server.id)
                        .enqueue(new CommonCallback<PowerResponse>() {
                            @Override
                            public void onSuccess(PowerResponse powerResponse) {
                                // Counted before the view check, so responses that arrive after
                                // the view is gone still count toward the threshold.
                                httpRequestCount++;
                                View view = fragment.getView();
                                if (view != null) {
                                    // Each loop turn enqueues a request without waiting for the
                                    // previous one, so several can be in flight, and this check
                                    // lets only the first matching response apply the change.
                                    if (!isStatusChanged) {
                                        if (powerResponse.instance.status == targetStatus) {
                                            ProgressDialogIndicator.getInstance().setSilent(false);
                                            // Setting the flag ends the loop at its next check.
                                            isStatusChanged = true;
                                            fragment.viewModel.setPowerStatus(powerResponse.instance.status.getLabel());
                                            switch (targetStatus) {
                                                case up: {
                                                    fragment.powerOn.setEnabled(false);
                                                    fragment.powerOff.setEnabled(true);
                                                    Snackbar.make(fragment.constraintLayout, R.string.server_power_status_change_to_up,
                                                            BaseTransientBottomBar.LENGTH_LONG).show();
                                                    fragment.powerToggle.setEnabled(true);
                                                    break;
                                                }
                                                case down: {
                                                    fragment.powerOn.setEnabled(true);
                                                    fragment.powerOff.setEnabled(false);
                                                    Snackbar.make(fragment.constraintLayout, R.string.server_power_status_change_to_down,
                                                            BaseTransientBottomBar.LENGTH_LONG).show();
                                                    fragment.powerToggle.setEnabled(true);
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<PowerResponse> call, Throwable t) {
                                // A failed poll stops polling and hands the toggle back without
                                // changing the shown status.
                                isStatusChanged = true;
                                fragment.powerToggle.setEnabled(true);
                            }

                            @Override
                            public boolean onErrorStatus(Response<PowerResponse> response) {
                                isStatusChanged = true;
                                fragment.powerToggle.setEnabled(true);
                                return true;
                            }
                        });
            }
            return null;
        }
    }

}
