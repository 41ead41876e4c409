/*
 * Checks the area-code list screen, the installed identity database and the greenDAO entities
 * against the 47 areas the app ships. Each test starts from the launched activity of AppTestCase.
 * Area tests open the 发证地 menu entry and then wait on the application's AreaTableLoader, because
 * MainApplication starts the table load by itself at start-up. LoadHeldApplication stands in for
 * the application in one test so that load can be held back and run by hand. waitForAreaTable also
 * runs after every test.
 */
package cn.valleria.gupiaobucang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import cn.valleria.greendao.gen.DaoMaster;
import cn.valleria.greendao.gen.DaoSession;
import cn.valleria.gupiaobucang.fragment.query.AreaCodeListFragment;
import cn.valleria.gupiaobucang.model.db.IdentityDatabaseHelper;
import cn.valleria.gupiaobucang.model.entity.Area;
import cn.valleria.gupiaobucang.model.entity.CarNumber;
import cn.valleria.gupiaobucang.model.entity.ColorData;
import cn.valleria.gupiaobucang.model.entity.LianBanData;
import cn.valleria.gupiaobucang.model.entity.Postcode;
import cn.valleria.gupiaobucang.model.handler.AreaTableLoader;
import cn.valleria.kkcore.app.KKWebFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** The 发证地 list from the shipped identity.db, its installation, and the greenDAO classes. */
public class AreaDataTest extends AppTestCase {

    /** Holds the area load that MainApplication starts, so a screen can open before it finishes. */
    public static class LoadHeldApplication extends MainApplication {
        /**
         * Collects every Runnable that an AsyncTask hands to its executor during onCreate. It is
         * static because the test reads it through the class, not through the application
         * instance.
         */
        static final List<Runnable> heldLoads = new ArrayList<>();

        @Override
        public void onCreate() {
            // Emptied first, so only the tasks queued by this onCreate are in it.
            heldLoads.clear();
            // While this override is in place, executing an AsyncTask only adds its work to
            // heldLoads, so the load that super.onCreate starts does not run.
            ShadowPausedAsyncTask.overrideExecutor(heldLoads::add);
            super.onCreate();
            // Puts the default executor back once the load is held, so later tasks in the test run
            // as usual.
            ShadowPausedAsyncTask.reset();
        }
    }

    @Test
    public void areaListShowsShippedAreasInCodeOrderAndIndexBarJumpsToSection() throws Exception {
        AreaCodeListFragment screen = open("发证地");
        waitForAreaTable();
        ListView list = (ListView) screen.getView().findViewById(R.id.idiom_list);

        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) rows.add(row(list, i));
        System.out.println("发证地 rows: " + rows);
        assertEquals(47, rows.size());
        assertEquals("110101 北京市东城区", rows.get(0));
        assertEquals("440106 广州市天河区", rows.get(35));
        assertEquals("510108 成都市成华区", rows.get(46));
        // Each row must compare strictly greater than the one before it as a string, which proves
        // the 47 rows are in code order with no code listed twice.
        for (int i = 1; i < rows.size(); i++) {
            assertTrue(rows.get(i), rows.get(i - 1).compareTo(rows.get(i)) < 0);
        }

        // Sections are the distinct two-digit code prefixes; "44" is at index 6 of the 8.
        Object[] sections = ((SectionIndexer) list.getAdapter()).getSections();
        assertEquals(Arrays.asList("11", "12", "31", "32", "33", "42", "44", "51"), Arrays.asList(sections));
        assertTrue(list.getWidth() > 0 && list.getHeight() > 0);
        // Touch the index bar at the right edge, at the height of section "44".
        float y = list.getHeight() * (6 + 0.5f) / sections.length;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, list.getWidth() - 2, y, 0));
        idle();
        // Row 32 is the first code starting with 44, so the jump scrolls that row to the top.
        assertEquals(32, list.getFirstVisiblePosition());
        assertEquals("440103 广州市荔湾区", rowText(list.getChildAt(0)));

        // Builds and prepares the options menu as the activity would, with the area list on top,
        // to read whether the share entry is shown.
        Menu menu = new RoboMenu(activity);
        activity.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
        activity.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu);
        MenuItem share = menu.findItem(R.id.menu_action_share);
        assertNotNull(share);
        assertFalse(share.isVisible());
    }

    @Test
    @Config(application = LoadHeldApplication.class)
    public void screenOpenedBeforeLoadFinishesIsEmptyThenFillsIn() {
        AreaCodeListFragment screen = open("发证地");
        ListView list = (ListView) screen.getView().findViewById(R.id.idiom_list);
        // While the load is held, the adapter exists but has no rows and no sections.
        assertEquals(0, list.getAdapter().getCount());
        assertEquals(0, ((SectionIndexer) list.getAdapter()).getSections().length);

        // Exactly one task was held during start-up.
        assertEquals(1, LoadHeldApplication.heldLoads.size());
        // Running it by hand and idling lets its result reach the screen that is already open.
        LoadHeldApplication.heldLoads.get(0).run();
        idle();
        assertEquals(47, list.getAdapter().getCount());
        assertEquals("110101 北京市东城区", row(list, 0));
    }

    @Test
    public void tappingAnAreaOpensBaiduSearchForItsName() throws Exception {
        AreaCodeListFragment screen = open("发证地");
        waitForAreaTable();
        ListView list = (ListView) screen.getView().findViewById(R.id.idiom_list);
        assertEquals("440104 广州市越秀区", row(list, 33));

        // Row 33 is clicked with a freshly built row view and its own item id, as a real tap would
        // deliver them.
        list.performItemClick(list.getAdapter().getView(33, null, list), 33, list.getItemIdAtPosition(33));
        idle();
        KKWebFragment web = topFragment();
        assertTrue(web.isVisible());
        // Only the area name goes into the search query, not the code.
        assertEquals("http://www.baidu.com/s?wd=广州市越秀区", shadowOf((WebView) web.getView()).getLastLoadedUrl());
    }

    @Test
    public void installedCopyIsReplacedOnlyWhenBelowVersion5() throws Exception {
        // Waits first so the start-up load has finished with identity.db before the test
        // overwrites the file.
        waitForAreaTable();
        Context context = activity.getApplicationContext();
        File installed = context.getDatabasePath("identity.db");

        // A copy at version 4 holding a Marker table is replaced by the shipped database at
        // version 5. As a result Marker is gone, the 47 areas are present, and no identity_tmp.db
        // is left behind.
        writeInstalledCopy(installed, 4);
        SQLiteDatabase db = new IdentityDatabaseHelper(context).getWritableDatabase();
        assertEquals(5, db.getVersion());
        assertEquals(0, DatabaseUtils.queryNumEntries(db, "sqlite_master", "name = 'Marker'"));
        assertEquals(47, DatabaseUtils.queryNumEntries(db, "Area"));
        db.close();
        assertFalse(context.getDatabasePath("identity_tmp.db").exists());

        // A copy already at version 5 is opened as it is, so its Marker table survives.
        writeInstalledCopy(installed, 5);
        db = new IdentityDatabaseHelper(context).getWritableDatabase();
        assertEquals(1, DatabaseUtils.queryNumEntries(db, "sqlite_master", "name = 'Marker'"));
        db.close();
    }

    @Test
    public void eachDaoStoresAndLoadsItsEntity() {
        Context context = activity.getApplicationContext();
        // Uses a separate test.db so these rows stay out of identity.db. A second session opened
        // on the same file then reads every value back.
        DaoSession session = DaoMaster.newDevSession(context, "test.db");
        session.getColorDataDao().insert(new ColorData(7, "1", "2", "3", "4", "5", "6", "#010305", "#020406", "红", "白"));
        session.getLianBanDataDao().insert(new LianBanData("600000", "10.50", "3", 0.1, 0.05));
        session.getAreaDao().insert(new Area(440106L, "广州市天河区"));
        session.getCarNumberDao().insert(new CarNumber("粤A", "广州市"));
        session.getPostcodeDao().insert(new Postcode("510630", 440106L, "天河路", "广东省", "广州市", "天河区"));

        DaoSession reopened = DaoMaster.newDevSession(context, "test.db");
        List<ColorData> colors = reopened.getColorDataDao().loadAll();
        assertEquals(1, colors.size());
        ColorData color = colors.get(0);
        assertEquals(7, color.getTabCode().intValue());
        assertEquals(Arrays.asList("1", "2", "3", "4", "5", "6", "#010305", "#020406", "红", "白"),
                Arrays.asList(color.getRedmin(), color.getRedmax(), color.getGremin(), color.getGremax(),
                        color.getBlumin(), color.getBlumax(), color.getHexmin(), color.getHexmax(),
                        color.getGeneresult(), color.getGenefontresult()));
        LianBanData lianBan = reopened.getLianBanDataDao().load("600000");
        assertEquals("10.50 3", lianBan.getHistoryLBsharePrice() + " " + lianBan.getHistoryLBtimes());
        // A delta of 0 requires the doubles to come back exactly as stored.
        assertEquals(0.1, lianBan.getHistoryDailyRateValue(), 0);
        assertEquals(0.05, lianBan.getHistoryFirstDayRateValue(), 0);
        assertEquals("广州市天河区", reopened.getAreaDao().load(440106L).getAreaName());
        assertEquals("广州市", reopened.getCarNumberDao().load("粤A").getAreaName());
        List<Postcode> postcodes = reopened.getPostcodeDao().loadAll();
        assertEquals(1, postcodes.size());
        assertEquals("510630 440106", postcodes.get(0).getPostcode() + " " + postcodes.get(0).getAreaId());
        // buildDetailAddress joins province, city, district and street in that order, with nothing
        // between them.
        assertEquals("广东省广州市天河区天河路", postcodes.get(0).buildDetailAddress());
    }

    /** Lets the area load MainApplication started finish before the test's files go away. */
    @After
    public void waitForAreaTable() throws InterruptedException {
        // JUnit runs this @After before the superclass's closeApp, so the activity and its
        // application can still be reached here. Tests also call it directly to wait for the rows.
        AreaTableLoader loader = ((MainApplication) activity.getApplication()).getAreaTableLoader();
        // Polls at most 3000 times, 10 ms apart (about 30 seconds), and stops once loadedAreas has
        // any entry. Idling each round delivers what was posted to the main looper. If the list
        // never fills, the loop just ends without failing.
        for (int i = 0; i < 3000 && loader.getAreaTableLoadResult().loadedAreas.isEmpty(); i++) {
            Thread.sleep(10);
            idle();
        }
    }

    private static void writeInstalledCopy(File file, int version) {
        // Deleting first means openOrCreateDatabase starts a fresh file that holds only the Marker
        // table and the given version.
        file.getParentFile().mkdirs();
        file.delete();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
        db.execSQL("CREATE TABLE Marker (x INTEGER)");
        db.setVersion(version);
        db.close();
    }

    private static String row(ListView list, int position) {
        return rowText(list.getAdapter().getView(position, null, list));
    }

    private static String rowText(View row) {
        // A row reads as its two text views joined by one space; for example, 110101 and 北京市东城区
        // give "110101 北京市东城区".
        return ((TextView) row.findViewById(R.id.history_new_funds)).getText() + " "
                + ((TextView) row.findViewById(R.id.history_share_new_number)).getText();
    }
}
