/*
 * Connects the app's thirteen data-bound layouts to their generated binding classes, and binding
 * variable ids to their names. A layout resource id is first turned into a local number from 1 to
 * 13 through INTERNAL_LAYOUT_ID_LOOKUP, and that number picks a switch case. The case then checks
 * the root view's tag against one expected "layout/<name>_0" string before building the binding.
 * getLayoutId goes the other way, from tag string to resource id, through InnerLayoutIdLookup.
 * collectDependencies lists one further mapper, from the base adapters library.
 */
package jp.ad.sakura.saclapp;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jp.ad.sakura.saclapp.databinding.ActivityAccountDetailBindingImpl;
import jp.ad.sakura.saclapp.databinding.ActivityAccountsSettingsBindingImpl;
import jp.ad.sakura.saclapp.databinding.ActivitySettingsBindingImpl;
import jp.ad.sakura.saclapp.databinding.AdapterAccountBindingImpl;
import jp.ad.sakura.saclapp.databinding.AdapterNewsBindingImpl;
import jp.ad.sakura.saclapp.databinding.ContentAccountsSettingsBindingImpl;
import jp.ad.sakura.saclapp.databinding.FragmentDashboardBindingImpl;
import jp.ad.sakura.saclapp.databinding.FragmentInformationBindingImpl;
import jp.ad.sakura.saclapp.databinding.FragmentNewsListBindingImpl;
import jp.ad.sakura.saclapp.databinding.FragmentServerActivityBindingImpl;
import jp.ad.sakura.saclapp.databinding.FragmentServerBindingImpl;
import jp.ad.sakura.saclapp.databinding.FragmentServerInformationBindingImpl;
import jp.ad.sakura.saclapp.databinding.ZoneRowBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can
     * only mean "not one of these layouts".
     */
    private static final int LAYOUT_ACTIVITYACCOUNTDETAIL = 1;
    private static final int LAYOUT_ACTIVITYACCOUNTSSETTINGS = 2;
    private static final int LAYOUT_ACTIVITYSETTINGS = 3;
    private static final int LAYOUT_ADAPTERACCOUNT = 4;
    private static final int LAYOUT_ADAPTERNEWS = 5;
    private static final int LAYOUT_CONTENTACCOUNTSSETTINGS = 6;
    private static final int LAYOUT_FRAGMENTDASHBOARD = 7;
    private static final int LAYOUT_FRAGMENTINFORMATION = 8;
    private static final int LAYOUT_FRAGMENTNEWSLIST = 9;
    private static final int LAYOUT_FRAGMENTSERVER = 10;
    private static final int LAYOUT_FRAGMENTSERVERACTIVITY = 11;
    private static final int LAYOUT_FRAGMENTSERVERINFORMATION = 12;
    private static final int LAYOUT_ZONEROW = 13;
    /**
     * Sized for the thirteen layouts and filled in the static block below, mapping resource id to
     * local number.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(13);

    /**
     * The name table sits in a nested class, so it is built only when convertBrIdToString first
     * touches it, following Java's lazy class initialization.
     */
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<>(12);

        static {
            // Keys must match the constants in BR.
            sKeys.put(0, "_all");
            sKeys.put(1, "account");
            sKeys.put(2, "accountAdapter");
            sKeys.put(3, "hasListUpdated");
            sKeys.put(4, "news");
            sKeys.put(5, "powerStatus");
            sKeys.put(6, "selectedZone");
            sKeys.put(7, "server");
            sKeys.put(8, "serverAdapter");
            sKeys.put(9, "usageFee");
            sKeys.put(10, "viewModel");
            sKeys.put(11, "zone");
        }
    }

    static {
        // Each local number put here needs a case in getDataBinder's switch, and its tag needs an
        // entry in InnerLayoutIdLookup. Without the case that layout falls to default and yields
        // null; without the tag entry getLayoutId returns 0.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_detail, LAYOUT_ACTIVITYACCOUNTDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_accounts_settings, LAYOUT_ACTIVITYACCOUNTSSETTINGS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_account, LAYOUT_ADAPTERACCOUNT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_news, LAYOUT_ADAPTERNEWS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_accounts_settings, LAYOUT_CONTENTACCOUNTSSETTINGS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dashboard, LAYOUT_FRAGMENTDASHBOARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_information, LAYOUT_FRAGMENTINFORMATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_news_list, LAYOUT_FRAGMENTNEWSLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_server, LAYOUT_FRAGMENTSERVER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_server_activity, LAYOUT_FRAGMENTSERVERACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_server_information, LAYOUT_FRAGMENTSERVERINFORMATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.zone_row, LAYOUT_ZONEROW);
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for an id with no entry, e.g. 12 or -1.
        return InnerBrLookup.sKeys.get(localId);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int layoutId) {
        // A layoutId not in the table, e.g. one from another module, reads as 0 here, and the
        // method returns null rather than throwing.
        int localLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localLayoutId <= 0) {
            return null;
        }
        // Once the layout is known, a missing tag means the view cannot be checked, so this throws
        // instead of returning null.
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Each case accepts exactly one tag string, e.g. LAYOUT_ZONEROW accepts only
        // "layout/zone_row_0". Any other tag throws IllegalArgumentException, and the message
        // includes the tag that was received.
        switch (localLayoutId) {
            case LAYOUT_ACTIVITYACCOUNTDETAIL:
                // equals is called on the literal, so a tag that is not a String fails the match
                // and reaches the throw.
                if ("layout/activity_account_detail_0".equals(tag)) {
                    return new ActivityAccountDetailBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_account_detail is invalid. Received: " + tag);
            case LAYOUT_ACTIVITYACCOUNTSSETTINGS:
                if ("layout/activity_accounts_settings_0".equals(tag)) {
                    return new ActivityAccountsSettingsBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_accounts_settings is invalid. Received: " + tag);
            case LAYOUT_ACTIVITYSETTINGS:
                if ("layout/activity_settings_0".equals(tag)) {
                    return new ActivitySettingsBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
            case LAYOUT_ADAPTERACCOUNT:
                if ("layout/adapter_account_0".equals(tag)) {
                    return new AdapterAccountBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for adapter_account is invalid. Received: " + tag);
            case LAYOUT_ADAPTERNEWS:
                if ("layout/adapter_news_0".equals(tag)) {
                    return new AdapterNewsBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for adapter_news is invalid. Received: " + tag);
            case LAYOUT_CONTENTACCOUNTSSETTINGS:
                if ("layout/content_accounts_settings_0".equals(tag)) {
                    return new ContentAccountsSettingsBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for content_accounts_settings is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTDASHBOARD:
                if ("layout/fragment_dashboard_0".equals(tag)) {
                    return new FragmentDashboardBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_dashboard is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTINFORMATION:
                if ("layout/fragment_information_0".equals(tag)) {
                    return new FragmentInformationBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_information is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTNEWSLIST:
                if ("layout/fragment_news_list_0".equals(tag)) {
                    return new FragmentNewsListBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_news_list is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTSERVER:
                if ("layout/fragment_server_0".equals(tag)) {
                    return new FragmentServerBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_server is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTSERVERACTIVITY:
                if ("layout/fragment_server_activity_0".equals(tag)) {
                    return new FragmentServerActivityBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_server_activity is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTSERVERINFORMATION:
                if ("layout/fragment_server_information_0".equals(tag)) {
                    return new FragmentServerInformationBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_server_information is invalid. Received: " + tag);
            case LAYOUT_ZONEROW:
                if ("layout/zone_row_0".equals(tag)) {
                    return new ZoneRowBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for zone_row is invalid. Received: " + tag);
            // Reached only by a local number that has no case, which the thirteen entries put
            // above never produce.
            default:
                return null;
        }
    }

    @Override
    public int getLayoutId(String tag) {
        Integer num;
        // num is assigned inside the condition. A null tag, or one not in the table such as
        // "layout/zone_row_1", falls through to 0.
        if (tag != null && (num = InnerLayoutIdLookup.sKeys.get(tag)) != null) {
            return num.intValue();
        }
        return 0;
    }

    /**
     * This variant never returns a binding. It returns null for null or empty input, for an
     * unknown layout, or when views[0] already has a tag. It throws only when the layout is known
     * and views[0] has no tag.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] views, int layoutId) {
        if (views == null || views.length == 0 || INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    /**
     * The reverse of the switch's tag checks, mapping tag string to layout resource id for
     * getLayoutId. Like InnerBrLookup, it is built on first use.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<>(13);

        static {
            sKeys.put("layout/activity_account_detail_0", R.layout.activity_account_detail);
            sKeys.put("layout/activity_accounts_settings_0", R.layout.activity_accounts_settings);
            sKeys.put("layout/activity_settings_0", R.layout.activity_settings);
            sKeys.put("layout/adapter_account_0", R.layout.adapter_account);
            sKeys.put("layout/adapter_news_0", R.layout.adapter_news);
            sKeys.put("layout/content_accounts_settings_0", R.layout.content_accounts_settings);
            sKeys.put("layout/fragment_dashboard_0", R.layout.fragment_dashboard);
            sKeys.put("layout/fragment_information_0", R.layout.fragment_information);
            sKeys.put("layout/fragment_news_list_0", R.layout.fragment_news_list);
            sKeys.put("layout/fragment_server_0", R.layout.fragment_server);
            sKeys.put("layout/fragment_server_activity_0", R.layout.fragment_server_activity);
            sKeys.put("layout/fragment_server_information_0", R.layout.fragment_server_information);
            sKeys.put("layout/zone_row_0", R.layout.zone_row);
        }
    }
}
