package jp.ad.sakura.saclapp.device;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.Menu;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.navigation.NavigationView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/**
 * The device's part of a run under Robolectric: it starts the launcher activity that the manifest
 * names with the manifest's permissions granted, keeps the activity stack (starts, finishes,
 * results, CLEAR_TOP), lets time and background work pass, and reads and drives the screen. It
 * holds none of the app's logic.
 */
public class AppDriver {
    static {
        // On a device the VM is Dalvik/ART, which Retrofit and OkHttp read to deliver callbacks on
        // the main thread and to use the platform's own facilities.
        System.setProperty("java.vm.name", "Dalvik");
    }

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<Entry> stack = new ArrayList<>();
    private final List<String> opened = new ArrayList<>();
    private int openedShown;
    private int toastsShown;
    private long clock = System.nanoTime();
    private Bitmap frame;

    private static class Entry {
        final ActivityController<? extends Activity> controller;
        final Entry caller;
        final int requestCode;
        boolean resumed;
        ShadowActivity.PermissionsRequest answered;

        Entry(ActivityController<? extends Activity> controller, Entry caller, int requestCode) {
            this.controller = controller;
            this.caller = caller;
            this.requestCode = requestCode;
        }
    }

    /** Starts the app as a launcher tap does after an install that granted every permission. */
    public static AppDriver launch() throws Exception {
        AppDriver driver = new AppDriver();
        PackageManager pm = driver.app.getPackageManager();
        String[] permissions = pm.getPackageInfo(driver.app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
        if (permissions != null) {
            shadowOf(driver.app).grantPermissions(permissions);
        }
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(driver.app.getPackageName());
        ResolveInfo info = pm.resolveActivity(launcher, 0);
        launcher.setClassName(driver.app, info.activityInfo.name);
        driver.start(launcher, null, -1);
        driver.settle();
        return driver;
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).controller.get();
    }

    public List<String> opened() {
        return opened;
    }

    @SuppressWarnings("unchecked")
    private void start(Intent intent, Entry caller, int requestCode) throws ClassNotFoundException {
        if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
            // The system's permission prompt: answered in settle by the grant state.
            return;
        }
        ComponentName component = intent.getComponent();
        if (component == null) {
            ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
            if (info != null && app.getPackageName().equals(info.activityInfo.packageName)) {
                component = new ComponentName(app, info.activityInfo.name);
            }
        }
        if (component == null || !app.getPackageName().equals(component.getPackageName())) {
            opened.add(intent.getAction() + " " + intent.getDataString());
            return;
        }
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(component.getClassName());
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
            for (int i = stack.size() - 1; i >= 0; i--) {
                if (stack.get(i).controller.get().getClass() == type) {
                    while (stack.size() > i) {
                        Entry removed = stack.remove(stack.size() - 1);
                        removed.controller.get().finish();
                        leave(removed);
                    }
                    break;
                }
            }
        }
        Entry below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (below != null && below.resumed) {
            below.controller.pause();
            below.resumed = false;
        }
        Entry entry = new Entry(Robolectric.buildActivity(type, intent), caller, requestCode);
        stack.add(entry);
        entry.controller.setup();
        entry.resumed = true;
        createSurfaces(entry.controller.get().getWindow().getDecorView());
        if (below != null) {
            below.controller.stop();
        }
    }

    /** The window system makes the surface of each SurfaceView once the window shows. */
    private static void createSurfaces(View view) {
        if (view instanceof SurfaceView) {
            SurfaceHolder holder = ((SurfaceView) view).getHolder();
            for (SurfaceHolder.Callback callback : new ArrayList<>(shadowOf((SurfaceView) view).getFakeSurfaceHolder().getCallbacks())) {
                callback.surfaceCreated(holder);
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                createSurfaces(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** Answers a permission request as the system does once the user has chosen: by the grant state. */
    private boolean answerPermissionRequest() {
        Entry top = stack.get(stack.size() - 1);
        ShadowActivity.PermissionsRequest request = shadowOf(top.controller.get()).getLastRequestedPermission();
        if (request == null || request == top.answered) {
            return false;
        }
        top.answered = request;
        int[] results = new int[request.requestedPermissions.length];
        for (int i = 0; i < results.length; i++) {
            results[i] = app.checkSelfPermission(request.requestedPermissions[i]);
        }
        top.controller.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        return true;
    }

    private void leave(Entry entry) {
        if (entry.resumed) {
            entry.controller.pause();
            entry.resumed = false;
        }
        entry.controller.stop().destroy();
    }

    private void finishTop() {
        Entry top = stack.remove(stack.size() - 1);
        if (top.resumed) {
            top.controller.pause();
            top.resumed = false;
        }
        if (!stack.isEmpty()) {
            Entry below = stack.get(stack.size() - 1);
            if (top.caller == below && top.requestCode >= 0) {
                ShadowActivity shadow = shadowOf(top.controller.get());
                shadowOf(below.controller.get()).callOnActivityResult(top.requestCode, shadow.getResultCode(), shadow.getResultIntent());
            }
            below.controller.restart().start().resume();
            below.resumed = true;
        }
        top.controller.stop().destroy();
    }

    /** Runs what the main thread has due, starts and finishes activities, until nothing changes. */
    public void settle() throws Exception {
        for (int round = 0; round < 100; round++) {
            // The device's clock follows real time, by at most 50 ms a round, so that a slow host
            // does not cut short what the app shows for a while (a snackbar, a toast).
            long now = System.nanoTime();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofNanos(Math.min(50_000_000L, Math.max(0, now - clock))));
            clock = now;
            if (!stack.isEmpty()) {
                // A frame: drawing runs the views' computeScroll, which moves a ViewPager's page.
                View decor = top().getWindow().getDecorView();
                frameTime(decor);
                decor.draw(new Canvas(frame(decor)));
            }
            boolean changed = false;
            ShadowActivity.IntentForResult next;
            while (!stack.isEmpty() && (next = shadowOf(top()).getNextStartedActivityForResult()) != null) {
                start(next.intent, stack.get(stack.size() - 1), next.requestCode);
                changed = true;
            }
            if (!stack.isEmpty() && answerPermissionRequest()) {
                changed = true;
            }
            for (int i = stack.size() - 1; i >= 0; i--) {
                if (stack.get(i).controller.get().isFinishing()) {
                    if (i == stack.size() - 1) {
                        finishTop();
                    } else {
                        leave(stack.remove(i));
                    }
                    changed = true;
                }
            }
            if (!changed) {
                return;
            }
        }
    }

    /** The bitmap the window is drawn into, reused while the window keeps its size. */
    private Bitmap frame(View decor) {
        int width = Math.max(1, decor.getWidth());
        int height = Math.max(1, decor.getHeight());
        if (frame == null || frame.getWidth() != width || frame.getHeight() != height) {
            frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        return frame;
    }

    /** The window system draws a frame at the frame's time, which the views' animations read. */
    private static void frameTime(View decor) throws ReflectiveOperationException {
        Field attachInfo = View.class.getDeclaredField("mAttachInfo");
        attachInfo.setAccessible(true);
        Object info = attachInfo.get(decor);
        if (info != null) {
            Field drawingTime = info.getClass().getDeclaredField("mDrawingTime");
            drawingTime.setAccessible(true);
            drawingTime.setLong(info, SystemClock.uptimeMillis());
        }
    }

    /** Lets network calls, background tasks and the time they take pass, then settles the screen. */
    public void waitIdle() throws Exception {
        long deadline = System.currentTimeMillis() + 60_000;
        int quiet = 0;
        while (quiet < 25 && System.currentTimeMillis() < deadline) {
            settle();
            // The main thread's due work has run in settle; an animation that goes on (a spinner)
            // keeps posting frames, so only the worker threads count here.
            quiet = busyWorker() ? 0 : quiet + 1;
            Thread.sleep(20);
        }
        settle();
    }

    /** A pool worker thread that is not waiting for its next task is running one. */
    private static boolean busyWorker() {
        for (java.util.Map.Entry<Thread, StackTraceElement[]> e : Thread.getAllStackTraces().entrySet()) {
            String name = e.getKey().getName();
            if (e.getKey() == Thread.currentThread() || name.contains("ConnectionPool") || name.contains("Evictor")) {
                continue;
            }
            boolean worker = false;
            boolean waiting = false;
            for (StackTraceElement frame : e.getValue()) {
                String method = frame.getClassName() + "." + frame.getMethodName();
                worker |= method.startsWith("java.util.concurrent.ThreadPoolExecutor$Worker.run");
                waiting |= method.equals("java.util.concurrent.ThreadPoolExecutor.getTask");
            }
            if (worker && !waiting) {
                return true;
            }
        }
        return false;
    }

    private Dialog dialog() {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing() && activityOf(dialogs.get(i).getContext()) == top()) {
                return dialogs.get(i);
            }
        }
        return null;
    }

    private static Context activityOf(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context;
    }

    /** A popup window (a spinner's items) that the top activity shows. */
    private View popup() {
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        for (int i = windows.size() - 1; i >= 0; i--) {
            View window = windows.get(i);
            if (window.getClass().getName().startsWith("android.widget.PopupWindow$") && window.isShown() && activityOf(window.getContext()) == top()) {
                return window;
            }
        }
        return null;
    }

    private View root() {
        View popup = popup();
        if (popup != null) {
            return popup;
        }
        Dialog dialog = dialog();
        if (dialog != null) {
            return dialog.getWindow().getDecorView();
        }
        return top() == null ? null : top().getWindow().getDecorView();
    }

    /** What the screen shows: the window's visible texts with their ids, a dialog, the last toast, pages opened. */
    public String screen() {
        StringBuilder out = new StringBuilder();
        Activity top = top();
        if (top == null) {
            out.append("(no activity: the app is closed)\n");
        } else {
            out.append("== ").append(top.getClass().getSimpleName()).append(": ").append(top.getTitle()).append(" ==\n");
            if (shadowOf(top).isTaskMovedToBack()) {
                out.append("(the task has moved to the back)\n");
            }
            dump(top.getWindow().getDecorView(), out);
        }
        Dialog dialog = dialog();
        if (dialog != null) {
            out.append("== dialog ==\n");
            dump(dialog.getWindow().getDecorView(), out);
        }
        View popup = popup();
        if (popup != null) {
            out.append("== popup ==\n");
            dump(popup, out);
        }
        if (ShadowToast.shownToastCount() > toastsShown) {
            toastsShown = ShadowToast.shownToastCount();
            out.append("toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
        }
        while (openedShown < opened.size()) {
            out.append("opened: ").append(opened.get(openedShown++)).append('\n');
        }
        return out.toString();
    }

    private void dump(View view, StringBuilder out) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text.length() > 0 || view instanceof EditText) {
                out.append(idName(view)).append(": ").append(text.toString().replace('\n', ' '));
                if (view instanceof Checkable && ((Checkable) view).isChecked()) {
                    out.append(" [checked]");
                }
                if (!view.isEnabled()) {
                    out.append(" [disabled]");
                }
                out.append('\n');
            }
        } else if (view.isClickable() && view.getId() != View.NO_ID && !(view instanceof ViewGroup)) {
            out.append(idName(view)).append(": [").append(view.isEnabled() ? "button" : "disabled button").append("]\n");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dump(group.getChildAt(i), out);
            }
        }
    }

    private static String idName(View view) {
        if (view.getId() == View.NO_ID) {
            return "-";
        }
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return "-";
        }
    }

    /** Taps the view with this id, or else the one showing this text (or a link with it). */
    public void tap(String target) throws Exception {
        View view = locate(target);
        if (view == null) {
            throw new IllegalArgumentException("nothing to tap: " + target);
        }
        if (view instanceof TextView && ((TextView) view).getText() instanceof Spanned) {
            Spanned text = (Spanned) ((TextView) view).getText();
            for (ClickableSpan span : text.getSpans(0, text.length(), ClickableSpan.class)) {
                if (text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString().equals(target)) {
                    span.onClick(view);
                    settle();
                    return;
                }
            }
        }
        for (View child = view; child.getParent() instanceof View; child = (View) child.getParent()) {
            if (child.getParent() instanceof Spinner) {
                // The spinner's shown item: a tap opens its list of items.
                view = (View) child.getParent();
                break;
            }
            if (child.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) child.getParent();
                int position = list.getPositionForView(child);
                list.performItemClick(child, position, list.getItemIdAtPosition(position));
                settle();
                return;
            }
        }
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        settle();
    }

    /** The view on screen with this id or exact text, or else the first whose text holds it. */
    private View locate(String target) {
        View view = find(root(), target, true);
        return view != null ? view : find(root(), target, false);
    }

    private View find(View view, String target, boolean exact) {
        if (view == null || !view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return null;
        }
        if (exact && idName(view).equals(target)) {
            return view;
        }
        if (view instanceof TextView) {
            String text = ((TextView) view).getText().toString();
            // An exact text that nothing would react to (a title) gives way to a later one (a tab).
            if (exact ? text.equals(target) && tappable(view) : text.contains(target)) {
                return view;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), target, exact);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static boolean tappable(View view) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.isClickable() || v.getParent() instanceof AdapterView) {
                return true;
            }
        }
        return false;
    }

    public void type(String id, String text) throws Exception {
        View view = find(root(), id, true);
        if (!(view instanceof EditText)) {
            throw new IllegalArgumentException("no text field: " + id);
        }
        ((EditText) view).setText(text);
        settle();
    }

    public void back() throws Exception {
        Dialog dialog = dialog();
        if (dialog != null) {
            dialog.onBackPressed();
        } else {
            top().onBackPressed();
        }
        settle();
        slideDrawers();
    }

    /** Lets a drawer that is opening or closing slide to its end, frame by frame. */
    private void slideDrawers() throws Exception {
        long end = System.currentTimeMillis() + 2000;
        do {
            Thread.sleep(16);
            settle();
        } while (drawerMoving(top() == null ? null : top().getWindow().getDecorView()) && System.currentTimeMillis() < end);
        // A drawer that has come to rest reports it (opened, closed) in a task it posts.
        settle();
    }

    /** A drawer that is out but not wholly on screen: opening or closing. */
    private static boolean drawerMoving(View decor) {
        return first(decor, v -> v.getParent() instanceof DrawerLayout
                && ((DrawerLayout.LayoutParams) v.getLayoutParams()).gravity != 0
                && ((DrawerLayout) v.getParent()).isDrawerVisible(v)
                && (v.getLeft() < 0 || v.getRight() > ((View) v.getParent()).getWidth())) != null;
    }

    /**
     * Scrolls the list or scroll view with this id, or the one that holds the view with this id
     * (or text), to its end as a fling does, and lets what that loads arrive. In a scroll view, a
     * held view below the top stops the scroll once it shows at the top.
     */
    public void scroll(String target) throws Exception {
        View view = locate(target);
        if (view == null) {
            // Below or above the window's edge.
            view = first(root(), v -> v.isShown() && idName(v).equals(target));
        }
        View scroller = null;
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v instanceof AbsListView || v instanceof ScrollView) {
                boolean scrolls = v.canScrollVertically(1) || v.canScrollVertically(-1);
                if (scroller == null || scrolls) {
                    scroller = v;
                }
                if (scrolls) {
                    break;
                }
            }
        }
        if (scroller == null) {
            throw new IllegalArgumentException("nothing to scroll: " + target);
        }
        if (scroller instanceof AbsListView) {
            ((AbsListView) scroller).smoothScrollToPosition(((AbsListView) scroller).getCount() - 1);
        } else {
            // Toward the end; a view held in the scroll view stops it where that view shows at the top.
            int top = 0;
            for (View v = view; v != scroller; v = (View) v.getParent()) {
                top += v.getTop();
            }
            int end = ((ScrollView) scroller).getChildAt(0).getHeight();
            ((ScrollView) scroller).smoothScrollTo(0, top > scroller.getScrollY() ? top : end);
        }
        waitIdle();
    }

    /**
     * Pulls the swipe-refresh layout with this id (or that holds the view with this id) down, as
     * the gesture ends: the spinner shows and the layout calls its listener. Then lets the reload
     * arrive.
     */
    public void pull(String target) throws Exception {
        View view = find(root(), target, true);
        while (view != null && !(view instanceof SwipeRefreshLayout)) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        if (view == null) {
            throw new IllegalArgumentException("nothing to pull: " + target);
        }
        SwipeRefreshLayout layout = (SwipeRefreshLayout) view;
        layout.setRefreshing(true);
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        SwipeRefreshLayout.OnRefreshListener onRefresh = (SwipeRefreshLayout.OnRefreshListener) listener.get(layout);
        if (onRefresh != null) {
            onRefresh.onRefresh();
        }
        waitIdle();
    }

    /**
     * Picks a drawer item, an options menu item by its id name, or "home": the toolbar's
     * navigation button (the up button, or the one that opens the drawer).
     */
    public void menu(String id) throws Exception {
        Activity top = top();
        // The toolbar's navigation button is the child that shows its navigation icon.
        View navigation = "home".equals(id) ? first(top.getWindow().getDecorView(), v -> v instanceof ImageButton && v.isShown()
                && v.getParent() instanceof Toolbar && ((Toolbar) v.getParent()).getNavigationIcon() != null
                && ((ImageButton) v).getDrawable() == ((Toolbar) v.getParent()).getNavigationIcon()) : null;
        if (navigation != null) {
            navigation.performClick();
            settle();
            slideDrawers();
            return;
        }
        int resId = "home".equals(id) ? android.R.id.home : app.getResources().getIdentifier(id, "id", app.getPackageName());
        NavigationView drawer = (NavigationView) first(top.getWindow().getDecorView(), v -> v instanceof NavigationView);
        MenuItem item = drawer == null ? null : drawer.getMenu().findItem(resId);
        if (item != null) {
            drawer.getMenu().performIdentifierAction(resId, 0);
        } else if (!shadowOf(top).clickMenuItem(resId)) {
            Menu menu = shadowOf(top).getOptionsMenu();
            if (menu == null || menu.findItem(resId) == null) {
                throw new IllegalArgumentException("no menu item: " + id);
            }
        }
        settle();
    }

    /** The first view of this tree, depth first, that passes the test. */
    private static View first(View view, Predicate<View> test) {
        if (view == null || test.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = first(((ViewGroup) view).getChildAt(i), test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Draws the window (and a dialog over it) into a PNG file. */
    public void shot(String file) throws Exception {
        View decor = top().getWindow().getDecorView();
        Bitmap bitmap = frame(decor);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        Dialog dialog = dialog();
        if (dialog != null) {
            View dialogView = dialog.getWindow().getDecorView();
            int[] at = new int[2];
            dialogView.getLocationOnScreen(at);
            canvas.translate(Math.max(0, (decor.getWidth() - dialogView.getWidth()) / 2f), Math.max(0, (decor.getHeight() - dialogView.getHeight()) / 2f));
            dialogView.draw(canvas);
        }
        try (FileOutputStream stream = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
    }

    /** Runs one typed command and returns what the screen shows after it. */
    public String command(String line) throws Exception {
        String[] words = line.trim().split("\\s+", 2);
        String arg = words.length > 1 ? words[1] : "";
        if (top() == null && !words[0].equals("camera")) {
            throw new IllegalArgumentException("the app is closed");
        }
        switch (words[0]) {
            case "tap":
                tap(arg);
                break;
            case "type":
                String[] parts = arg.split("\\s+", 2);
                type(parts[0], parts.length > 1 ? parts[1] : "");
                break;
            case "back":
                back();
                break;
            case "menu":
                menu(arg);
                break;
            case "scroll":
                scroll(arg);
                break;
            case "pull":
                pull(arg);
                break;
            case "wait":
                waitIdle();
                break;
            case "shot":
                shot(arg);
                return "saved " + arg + "\n";
            case "camera":
                System.setProperty("saclapp.camera", arg);
                return "camera shows " + arg + "\n";
            default:
                throw new IllegalArgumentException("unknown command: " + words[0]);
        }
        return screen();
    }
}
