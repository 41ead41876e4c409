/*
 * Keeps a most-recent-first list of BJCangQuery items, capped at 80, and stores it with Java
 * serialization in a private app file. The constructor loads the list once. Each change (add,
 * clear, remove by index) rewrites the whole file at once. After loading, the list is never null;
 * it is empty when the file is missing or unreadable.
 */
package cn.valleria.gupiaobucang.model.handler;

import android.content.Context;

import cn.valleria.gupiaobucang.model.entity.BJCangQuery;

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

public class BJCangQueryHistory {

    private Context context;
    private List<BJCangQuery> historyQueries;

    private final static String FILE_NAME="queryhistory.oo";
    private final static int MAX_HISTORY_ITEM_COUNT = 80;

    public BJCangQueryHistory(Context appContext){
        this.context = appContext;
        load();
    }

    public List<BJCangQuery> getHistoryQueries() {
        return historyQueries;
    }

    private void load(){
        FileInputStream fis = null;
        try{
            fis = context.openFileInput(FILE_NAME);
            ObjectInputStream ois = new ObjectInputStream(new BufferedInputStream(fis));
            // The cast is unchecked, so a file holding a different list type is only caught when
            // elements are used.
            historyQueries = (List<BJCangQuery>)ois.readObject();
            ois.close();
        } catch (FileNotFoundException e) {}
        catch (IOException e) {e.printStackTrace();}
        catch (ClassNotFoundException e) {e.printStackTrace();}
        finally {
            if (fis != null) try {fis.close();} catch (IOException e) {}
            // Runs after any failure, so a missing, corrupt or incompatible file leaves an empty
            // history instead of null.
            if (historyQueries == null) this.historyQueries = new ArrayList<>();
        }
    }

    private void save(){
        try {
            // MODE_PRIVATE replaces the previous file contents with the full current list.
            FileOutputStream fos = context.openFileOutput(FILE_NAME, Context.MODE_PRIVATE);
            ObjectOutputStream  oos  = new ObjectOutputStream(new BufferedOutputStream(fos));
            oos.writeObject(historyQueries);
            oos.close();
            fos.close();
        } catch (IOException e) {e.printStackTrace();}
    }

    public void addHistoryQuery(BJCangQuery query) {
        // Adding the entry that is already newest changes nothing and skips the file write.
        if (this.historyQueries.size() > 0 && this.historyQueries.get(0).equals(query)){
            return;
        }
        // Matching relies on BJCangQuery.equals. An equal older entry moves to the front instead
        // of being duplicated: [A,B,C] plus B gives [B,A,C].
        int idx = this.historyQueries.indexOf(query);
        if(idx != -1) this.historyQueries.remove(idx);

        this.historyQueries.add(0,query);
        // Drops from the end, where the oldest entries sit; with 80 held, adding a new one removes
        // the 81st.
        while (this.historyQueries.size() > MAX_HISTORY_ITEM_COUNT){
            this.historyQueries.remove(this.historyQueries.size()-1);
        }
        save();
    }

    public void clearAll() {
        this.historyQueries.clear();
        save();
    }

    /**
     * position must lie in 0..size-1, or remove throws IndexOutOfBoundsException before anything
     * is saved.
     */
    public void removeHistoryQueryAtIndex(int position) {
        this.historyQueries.remove(position);
        save();
    }
}
