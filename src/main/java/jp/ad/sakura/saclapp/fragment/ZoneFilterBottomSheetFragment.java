/*
 * Shows a bottom sheet listing the zones that servers can be filtered by, and stores the chosen
 * zone on the selected account. The list comes from the Zone enum minus tk1v, and also minus is1a
 * when the selected account has it disabled. Tapping a zone saves it, closes the sheet and
 * replaces the fragment tagged "server_fragment" with a new ServerFragment. The sheet opens fully
 * expanded and takes its width from a dimension resource.
 */
package jp.ad.sakura.saclapp.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.Arrays;

import jp.ad.sakura.saclapp.R;
import jp.ad.sakura.saclapp.SaclApp;
import jp.ad.sakura.saclapp.adapter.ZoneAdapter;
import jp.ad.sakura.saclapp.model.Account;
import jp.ad.sakura.saclapp.model.Zone;

public class ZoneFilterBottomSheetFragment extends BottomSheetDialogFragment {

    public static ZoneFilterBottomSheetFragment newInstance() {
        return new ZoneFilterBottomSheetFragment();
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_zone_filter_bottom_sheet, container, false);
        final ListView zoneListView = view.findViewById(R.id.zone_list_view);

        // Copied into an ArrayList because the list returned by Arrays.asList does not support
        // remove.
        final ArrayList<Zone> zones = new ArrayList<>(Arrays.asList(Zone.values()));

        // With no selected account, is1a stays in the list.
        if (Account.getSelectedAccount() != null && !Account.getSelectedAccount().isIs1aEnabled()) {
            zones.remove(Zone.is1a);
        }

        zones.remove(Zone.tk1v);

        final ZoneAdapter zoneAdapter = new ZoneAdapter(getActivity());
        zoneAdapter.setZoneList(zones);

        zoneListView.setAdapter(zoneAdapter);
        zoneListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Zone selectedZone = (Zone) zoneListView.getItemAtPosition(position);
                Account account = Account.getSelectedAccount();
                // The zone is stored by its enum name, so renaming a Zone constant changes the
                // saved value. With no selected account there is none to store it on.
                if (account != null) {
                    account.selectedZoneId = selectedZone.name();
                    account.save();
                }
                // The sheet removes itself first, then a separate transaction swaps in a new
                // ServerFragment under the same tag, so that tag keeps finding the current list on
                // the next selection.
                FragmentManager fragmentManager = getFragmentManager();
                fragmentManager.beginTransaction().remove(ZoneFilterBottomSheetFragment.this).commit();
                Fragment oldFragment = fragmentManager.findFragmentByTag("server_fragment");
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.remove(oldFragment);
                transaction.replace(R.id.content_frame_layout, ServerFragment.newInstance(), "server_fragment");
                transaction.commit();
            }
        });

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A width that is not positive, for example a dimension of 0, falls back to MATCH_PARENT
        // so the sheet spans the window; the height always fills the window.
        int width = SaclApp.getApplication().getResources().getDimensionPixelSize(R.dimen.bottom_sheet_width);
        if (width <= 0) {
            width = WindowManager.LayoutParams.MATCH_PARENT;
        }
        // Without a window there is nothing to size, so the layout is left unchanged.
        if (getDialog().getWindow() != null) {
            getDialog().getWindow().setLayout(width, WindowManager.LayoutParams.MATCH_PARENT);
        }
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void setupDialog(final Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        View contentView = View.inflate(getContext(), R.layout.fragment_zone_filter_bottom_sheet, null);
        dialog.setContentView(contentView);
        // The behavior is taken from the content view's parent, which exists only after
        // setContentView, so this must come after that call.
        final BottomSheetBehavior behavior = BottomSheetBehavior.from((View) contentView.getParent());
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface di) {
                // Expanding on show opens the sheet at full height instead of its collapsed peek
                // height.
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });
    }
}
