/*
 * Reads every Area row in ascending area id on a background task that the constructor starts. It
 * then groups neighbouring rows by the id divided by 10000 into section titles and the index of
 * each section's first row. onPostExecute runs on the main thread, swaps the finished result in
 * for the empty placeholder and then notifies the client, if one is set. Until then
 * getAreaTableLoadResult returns empty lists and a zero-length title array. A client set after the
 * task finished is never called.
 */
package cn.valleria.gupiaobucang.model.handler;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;

import cn.valleria.greendao.gen.AreaDao;
import cn.valleria.greendao.gen.DaoMaster;
import cn.valleria.greendao.gen.DaoSession;
import cn.valleria.gupiaobucang.model.db.IdentityDatabaseHelper;
import cn.valleria.gupiaobucang.model.entity.Area;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the Area table off the main thread as soon as it is constructed, sorted by area code and
 * split into one section per province (the first two digits of the code).
 */
public class AreaTableLoader {

    /**
     * Called at most once, on the main thread, after the new result is stored, so
     * getAreaTableLoadResult already returns the loaded data inside the callback.
     */
    public interface AreaTableLoaderClient {
        void didAsyncTaskFinished();
    }

    private Context context;
    /**
     * May stay null; the finish then goes unnoticed.
     */
    private AreaTableLoaderClient client;
    // Empty until loading finishes, so readers never see null fields.
    private AreaTableLoadResult areaTableLoadResult = newResult(new ArrayList<Area>(), new ArrayList<String>(), new ArrayList<Integer>());

    public AreaTableLoader(Context context) {
        this.context = context;
        // onPostExecute is posted to the main thread, so a client set right after construction on
        // the main thread is in place before the callback.
        new LoadTask().execute();
    }

    public void setClient(AreaTableLoaderClient client) {
        this.client = client;
    }

    public AreaTableLoadResult getAreaTableLoadResult() {
        return areaTableLoadResult;
    }

    /**
     * Only the titles are copied into a new array; the area and position lists are stored as
     * passed in.
     */
    private static AreaTableLoadResult newResult(List<Area> areas, List<String> titles, List<Integer> positions) {
        AreaTableLoadResult result = new AreaTableLoadResult();
        result.loadedAreas = areas;
        result.loadedSectionTitles = titles.toArray(new String[titles.size()]);
        result.loadedSectionFirstRowPositions = positions;
        return result;
    }

    private class LoadTask extends AsyncTask<Void, Void, AreaTableLoadResult> {
        @Override
        protected AreaTableLoadResult doInBackground(Void... params) {
            // list() reads all rows into memory, which lets the database close before the grouping
            // loop runs.
            SQLiteDatabase db = new IdentityDatabaseHelper(context).getWritableDatabase();
            DaoSession session = new DaoMaster(db).newSession();
            List<Area> areas = session.getAreaDao().queryBuilder().orderAsc(AreaDao.Properties.AreaId).list();
            db.close();

            List<String> titles = new ArrayList<>();
            List<Integer> positions = new ArrayList<>();
            for (int i = 0; i < areas.size(); i++) {
                // Dropping the last four digits gives the prefix, e.g. 110105 gives "11". Sorted
                // ids keep equal prefixes adjacent, so comparing with the last title is enough:
                // ids 110000, 110101, 120000 give titles ["11","12"] and positions [0,2].
                String prefix = String.valueOf(areas.get(i).getAreaId() / 10000);
                if (titles.isEmpty() || !titles.get(titles.size() - 1).equals(prefix)) {
                    titles.add(prefix);
                    positions.add(i);
                }
            }
            return newResult(areas, titles, positions);
        }

        @Override
        protected void onPostExecute(AreaTableLoadResult result) {
            // Runs on the main thread, so the field changes on the same thread that reads it for
            // the UI.
            areaTableLoadResult = result;
            if (client != null) client.didAsyncTaskFinished();
        }
    }
}
