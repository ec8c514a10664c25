package com.sytavel.jandl.baixian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.BaseJsonHttpResponseHandler;
import com.sytavel.jandl.baixian.modules.Home.view.widget.WheelView;
import com.sytavel.jandl.baixian.modules.Purchase.CleraingAddressActivity;
import com.sytavel.jandl.baixian.modules.User.InputContentActivity;
import com.sytavel.jandl.baixian.modules.User.LoginActivity;
import com.sytavel.jandl.baixian.util.AsyncHttp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import stub.Db;
import stub.StubServer;

/** Shared steps of the job tests: the stand-in server, waiting for replies, following started screens. */
@RunWith(JobRunner.class)
public abstract class JobTest {

    /** The app's requests, counted from when they are sent until their reply has been handed to the main looper. */
    private static final class Requests extends ThreadPoolExecutor {
        final AtomicInteger out = new AtomicInteger();

        Requests() {
            super(0, Integer.MAX_VALUE, 60, TimeUnit.SECONDS, new SynchronousQueue<>());
        }

        @Override
        public void execute(Runnable request) {
            out.incrementAndGet();
            super.execute(request);
        }

        @Override
        protected void afterExecute(Runnable request, Throwable t) {
            out.decrementAndGet();
        }
    }

    private static Requests requests;

    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    /** The seed state; storage mounted, as on a device; the app's one HTTP client counting its requests. */
    @Before
    public void resetServer() throws Exception {
        StubServer.reset();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        AsyncHttpClient client = ReflectionHelpers.getStaticField(AsyncHttp.class, "client");
        if (client.getThreadPool() != requests) client.setThreadPool(requests = new Requests());
    }

    /** No reply of this test may land in the next one. */
    @After
    public void waitForLastReplies() {
        settle();
    }

    /** Waits until every request sent has its reply handled (and those the replies sent in turn). */
    public static void settle() {
        waitFor("the last replies", () -> requests.out.get() == 0 && !parsing() && shadowOf(Looper.getMainLooper()).isIdle());
    }

    /**
     * Whether a reply is still being parsed: BaseJsonHttpResponseHandler parses each reply on a new, unnamed thread and
     * posts the result to the main looper from there. Such a thread counts from its start (empty stack) to its end.
     */
    private static boolean parsing() {
        for (Map.Entry<Thread, StackTraceElement[]> t : Thread.getAllStackTraces().entrySet()) {
            if (!t.getKey().getName().startsWith("Thread-")) continue;
            if (t.getValue().length == 0) return true;
            for (StackTraceElement frame : t.getValue()) {
                if (frame.getClassName().startsWith(BaseJsonHttpResponseHandler.class.getName())) return true;
            }
        }
        return false;
    }

    /** Runs the main looper until the condition holds (replies arrive on it), failing after 15 s. */
    public static void waitFor(String what, BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 15000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > deadline) fail("timed out waiting for " + what);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until a toast with this text shows. */
    public static void waitForToast(String text) {
        waitFor("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Waits until the given activity starts a screen (a reply may start it) and launches that screen with its Intent. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) {
        waitFor("a screen started", () -> shadowOf(from).peekNextStartedActivity() != null);
        return (T) launch(shadowOf(from).getNextStartedActivity());
    }

    /** Clicks the view and launches the screen the click starts. */
    public static <T extends Activity> T open(Activity from, int id) {
        click(from, id);
        return next(from);
    }

    /** Hands the result of a screen that closed back to the screen that started it, as the system does. */
    public static void handBack(Activity from, Activity screen) {
        waitFor("the screen closes", screen::isFinishing);
        shadowOf(from).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        idle();
    }

    public static Activity launch(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    public static <T extends Activity> T launch(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    /** The screen the launcher starts, as the start command opens it. */
    public static MainActivity launcher() {
        return (MainActivity) launch(RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName()));
    }

    /** Starts the app and, once the first tab has its replies, opens the given tab. */
    public static MainActivity tab(int tab) {
        MainActivity main = launcher();
        settle();
        click(main, tab);
        return main;
    }

    /** Logs the user in (null: no one new) and opens the Personal tab. */
    public static MainActivity personal(String user) {
        if (user != null) login(user);
        return tab(R.id.tab_personal);
    }

    /** Logs the user in, then taps a row of the Personal tab once it shows and launches the screen it starts. */
    public static <T extends Activity> T open(String user, int personalRow) {
        MainActivity main = personal(user);
        waitFor("personal row", () -> main.findViewById(personalRow).getVisibility() == View.VISIBLE);
        return open(main, personalRow);
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull("no view " + id, view);
        view.performClick();
        idle();
    }

    /** Taps a view of the dialog shown last. */
    public static void dialogTap(int id) {
        View view = ShadowDialog.getLatestDialog().findViewById(id);
        assertNotNull("no dialog view " + id, view);
        view.performClick();
        idle();
    }

    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Data rows the list holds (headers and footers not counted). */
    public static int rows(ListView list) {
        return list == null || list.getAdapter() == null ? 0
                : list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    /** Data row i of the list (headers not counted), as the list shows it once scrolled to it. */
    public static View row(ListView list, int i) {
        int position = i + list.getHeaderViewsCount();
        idle();
        list.setSelection(position);
        idle();
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        assertNotNull("row " + i, row);
        return row;
    }

    /** The row on screen whose text view ends with this text, or null. */
    public static View row(ListView list, int id, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(id);
            if (t != null && t.getText().toString().endsWith(text)) return list.getChildAt(i);
        }
        return null;
    }

    /** Taps a list row as a user does. */
    public static void tapRow(ListView list, View row) {
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        idle();
    }

    /** A finger drag over the view, near its left edge, from one height to another. */
    public static void drag(View view, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        float x = 5; // GallerySwipeRefreshLayout judges a drag's direction from (0,0) on
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, fromY, 0));
        for (int i = 1; i <= 20; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, x, fromY + (toY - fromY) * i / 20, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, x, toY, 0));
        idle();
    }

    private static ListView listIn(ViewGroup layout) {
        for (int i = 0; i < layout.getChildCount(); i++) {
            if (layout.getChildAt(i) instanceof ListView) return (ListView) layout.getChildAt(i);
        }
        throw new AssertionError("no list in " + layout);
    }

    /**
     * The refresh gesture at the top of the list of a refresh layout: a pull down. Robolectric draws no frames, so the
     * spinner's move into place, at whose end the widget calls onRefresh, is ended here as the next frame would end it.
     */
    public static void pullDown(View layout) {
        listIn((ViewGroup) layout).setSelection(0);
        idle();
        drag(layout, 20, layout.getHeight() - 10);
        try {
            Method end = View.class.getDeclaredMethod("onAnimationEnd");
            end.setAccessible(true);
            ViewGroup g = (ViewGroup) layout;
            for (int i = 0; i < g.getChildCount(); i++) {
                if (g.getChildAt(i).getClass().getSimpleName().equals("CircleImageView")) end.invoke(g.getChildAt(i));
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        idle();
    }

    /** At the end of the list of a refresh layout, a pull up: the load-more gesture. */
    public static void pullUp(View layout) {
        ListView list = listIn((ViewGroup) layout);
        list.setSelection(list.getCount() - 1);
        idle();
        drag(layout, layout.getHeight() - 10, 10);
    }

    /** Adds n copies of a row the server holds, under new ids (so that a list has more pages), and returns them. */
    public static List<JsonObject> copies(String table, String key, int of, int n) {
        List<JsonObject> made = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            JsonObject copy = Db.find(table, key, "" + of).deepCopy();
            copy.addProperty(key, Db.nextId(table, key));
            Db.table(table).add(copy);
            made.add(copy);
        }
        return made;
    }

    /** Writes a small picture to the file, as a camera or a gallery holds one. */
    public static File png(File file) {
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return file;
    }

    /**
     * Taps the view that offers camera or gallery, picks one and answers as the device would: the camera writes a
     * picture to the file the app named, the gallery hands back a picture's Uri.
     */
    public static void picture(Activity screen, int view, boolean camera) {
        click(screen, view);
        Dialog choice = ShadowDialog.getLatestDialog();
        dialogTap(camera ? R.id.tv_from_camera : R.id.tv_from_photo);
        assertFalse(choice.isShowing());
        Intent started = shadowOf(screen).getNextStartedActivity();
        Intent result = null;
        if (camera) {
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, started.getAction());
            png(new File(((Uri) started.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
        } else {
            assertEquals(Intent.ACTION_PICK, started.getAction());
            result = new Intent().setData(Uri.fromFile(png(new File(screen.getFilesDir(), "pick.png"))));
        }
        shadowOf(screen).receiveResult(started, Activity.RESULT_OK, result);
        idle();
    }

    /** The popup window shown last: the region and category wheels are popups. */
    public static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Opens the region wheels (AddressDialog) with the view, turns them to a province and a city, and saves. */
    public static void region(Activity screen, int view, int province, int city) {
        click(screen, view);
        waitFor("region wheels", () -> popup() != null && popup().isShowing());
        View wheels = popup().getContentView();
        ((WheelView) wheels.findViewById(R.id.id_province)).setCurrentItem(province);
        ((WheelView) wheels.findViewById(R.id.id_city)).setCurrentItem(city);
        wheels.findViewById(R.id.tv_save).performClick();
        idle();
    }

    /** Fills a form field through InputContentActivity and hands its result back. */
    public static void input(Activity form, int field, String text) {
        InputContentActivity input = open(form, field);
        type(input, R.id.et_text, text);
        click(input, R.id.top_more_1);
        handBack(form, input);
    }

    /** Checkout → invoice title: ticks the title rows in turn, submits and hands the choice back; returns the title list. */
    public static CleraingAddressActivity pickTitle(Activity checkout, int... rows) {
        CleraingAddressActivity titles = open(checkout, R.id.clear_address_layout);
        ListView list = titles.findViewById(R.id.clear_address_list);
        waitFor("titles", () -> rows(list) > 0);
        for (int r : rows) row(list, r).findViewById(R.id.cb_address).performClick();
        click(titles, R.id.top_more_1);
        handBack(checkout, titles);
        return titles;
    }

    /** Logs in through the app's own login screen, as a user does, and waits until it closes. */
    public static LoginActivity login(String user) {
        return login(launch(LoginActivity.class), user);
    }

    public static LoginActivity login(LoginActivity login, String user) {
        type(login, R.id.et_user_account, user);
        type(login, R.id.et_user_password, "123456");
        click(login, R.id.btn_login);
        waitFor("login", login::isFinishing);
        return login;
    }

    /** At the login prompt: 登录, then the login screen it opens, whose result goes back to the host. */
    public static ShadowActivity.IntentForResult loginAtPrompt(Activity host, String user) {
        dialogTap(R.id.nld_Login);
        ShadowActivity.IntentForResult started = shadowOf(host).peekNextStartedActivityForResult();
        handBack(host, login(next(host), user));
        return started;
    }
}
