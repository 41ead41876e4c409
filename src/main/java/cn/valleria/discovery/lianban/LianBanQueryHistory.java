/*
 * Keeps a most-recent-first list of LianBanQuery objects, capped at 80, both in memory and in a
 * private app file. The constructor loads the list once. Each method that changes the list writes
 * the whole list back with Java serialization. getHistoryQueries hands out the live list, which is
 * why LianBanHistoryFragment can index it by list position.
 */
package cn.valleria.discovery.lianban;

import android.content.Context;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

public class LianBanQueryHistory {
    private static final String FILE_NAME = "PhoneQueryHistory.oo";
    /**
     * Upper bound on stored entries; addHistoryQuery trims entries from the end, the oldest ones,
     * once the list goes past it.
     */
    private static final int MAX_HISTORY_ITEM_COUNT = 80;

    private Context context;
    private List<LianBanQuery> historyQueries;


    public LianBanQueryHistory(Context _context) {
        context = _context;
        load();
    }

    public List<LianBanQuery> getHistoryQueries() {
        return historyQueries;
    }

    @SuppressWarnings("unchecked")
    private void load() {
        FileInputStream in = null;
        ObjectInputStream oi = null;
        try {
            in = context.openFileInput(FILE_NAME);
            oi = new ObjectInputStream(new BufferedInputStream(in));
            historyQueries = (List<LianBanQuery>) oi.readObject();
            oi.close();
        } catch (FileNotFoundException e) {
            // no history saved yet
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    // ignored
                }
            }
        }

        if (historyQueries == null) {
            historyQueries = new ArrayList<LianBanQuery>();
        }
    }

    /**
     * Overwrites the file with the whole list. Errors are printed and not rethrown, so callers
     * can't tell that a save failed, and the in-memory list keeps its change.
     */
    private void save() {
        FileOutputStream out = null;
        try {
            out = context.openFileOutput(FILE_NAME, Context.MODE_PRIVATE);
            ObjectOutputStream oos = new ObjectOutputStream(new BufferedOutputStream(out));
            oos.writeObject(historyQueries);
            oos.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    // ignored
                }
            }
        }
    }

    /**
     * Does nothing when query equals the current first entry. Otherwise an equal entry found
     * elsewhere is moved to the front rather than duplicated. Example: with 80 entries and a new
     * query, it is inserted at 0, the size becomes 81, and the loop removes the last entry,
     * leaving 80.
     */
    public void addHistoryQuery(LianBanQuery query) {
        if (historyQueries.size() > 0 && historyQueries.get(0).equals(query)) {
            return;
        }

        int pos = historyQueries.indexOf(query);
        if (pos != -1) {
            historyQueries.remove(pos);
        }
        historyQueries.add(0, query);
        while (historyQueries.size() > MAX_HISTORY_ITEM_COUNT) {
            historyQueries.remove(historyQueries.size() - 1);
        }

        save();
    }

    public void clearAll() {
        historyQueries.clear();
        save();
    }

    /**
     * An index outside the list makes remove throw before save runs, so the file is left
     * unchanged.
     */
    public void removeHistoryQueryAtIndex(int index) {
        historyQueries.remove(index);
        save();
    }
}
