/**
 * Stand-in for the drawing library's record store: the records, newest first, kept as JSON in a
 * file of the app's files dir (not SQLite); a record is known by its name.
 */
package com.vilyever.drawingview.db;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.PathUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class DrawRecordDbUtil {

    private static String file() {
        return PathUtils.getInternalAppFilesPath() + "/draw_records.json";
    }

    private static List<DrawRecord> read() {
        String json = FileIOUtils.readFile2String(file());
        if (json == null) return new ArrayList<>();
        return GsonUtils.fromJson(json, new TypeToken<List<DrawRecord>>() {
        }.getType());
    }

    private static void write(List<DrawRecord> records) {
        FileIOUtils.writeFileFromString(file(), GsonUtils.toJson(records));
    }

    private static int indexOf(List<DrawRecord> records, DrawRecord record) {
        for (int i = 0; i < records.size(); i++) {
            if (records.get(i).name.equals(record.name)) return i;
        }
        return -1;
    }

    public static synchronized void insert(DrawRecord record) {
        List<DrawRecord> records = read();
        records.add(0, record);
        write(records);
    }

    public static synchronized void update(DrawRecord record) {
        List<DrawRecord> records = read();
        records.set(indexOf(records, record), record);
        write(records);
    }

    public static synchronized void delete(DrawRecord record) {
        List<DrawRecord> records = read();
        records.remove(indexOf(records, record));
        write(records);
    }

    public static synchronized int getDrawRecordsCount() {
        return read().size();
    }

    public static synchronized List<DrawRecord> getDrawRecords(int offset, int count) {
        List<DrawRecord> records = read();
        return new ArrayList<>(records.subList(offset, Math.min(records.size(), offset + count)));
    }
}
