/*
 * Builds, fills and reads an SQLite database through a single SQLiteOpenHelper subclass. On the
 * first open, onCreate creates eleven tables and fills them row by row from .xls assets read with
 * jxl. Later calls query those tables back into model objects per exam, or edit ChatVocabulary
 * rows. While onCreate or onUpgrade runs, isCreating and the database field make the overridden
 * getWritableDatabase and getReadableDatabase return the connection being built, so the ordinary
 * create and insert methods can run inside those callbacks. Imports map sheet columns by position
 * and list methods read SELECT * results by index, so CREATE TABLE order, spreadsheet layout and
 * model constructor order must stay in step.
 */
package calvorio.hcmute.toeicexams2020.Database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import calvorio.hcmute.toeicexams2020.Model.ModelChat;
import calvorio.hcmute.toeicexams2020.Model.ModelChatVocabulary;
import calvorio.hcmute.toeicexams2020.Model.ModelPart1;
import calvorio.hcmute.toeicexams2020.Model.ModelPart2;
import calvorio.hcmute.toeicexams2020.Model.ModelPart34;
import calvorio.hcmute.toeicexams2020.Model.ModelPart5;
import calvorio.hcmute.toeicexams2020.Model.ModelPart6;
import calvorio.hcmute.toeicexams2020.Model.ModelPart7;
import calvorio.hcmute.toeicexams2020.Model.ModelYear;
import calvorio.hcmute.toeicexams2020.Model.ModelYearExams;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import jxl.Cell;
import jxl.Sheet;
import jxl.Workbook;
import jxl.WorkbookSettings;

/**
 * Holds the whole data layer in one helper: table creation, spreadsheet import, single-row
 * inserts, per-exam queries and vocabulary edits. Almost every method gets its connection through
 * getWritableDatabase or getReadableDatabase, so the two overrides at the end decide which
 * connection each of them uses.
 */
public class Database extends SQLiteOpenHelper {
    /**
     * Context from the constructor. The import methods use it only to open files from the app's
     * assets, and onCreate runs only after construction, so it is always set by the time an import
     * runs.
     */
    Context mcontext;
    /**
     * True only while onCreate or onUpgrade is running. Together with a non-null database field,
     * it makes both get overrides return the connection passed to the callback.
     */
    private boolean isCreating;
    /**
     * Shared connection slot. During the callbacks it holds the db passed in, and the create and
     * insert methods reassign it from getWritableDatabase, which then returns that same object.
     * Outside the callbacks they store the helper's normal connection here, which the overrides
     * ignore because isCreating is false.
     */
    SQLiteDatabase database;

    /**
     * Passes name, factory and version to SQLiteOpenHelper and opens nothing yet. The first get
     * call opens the file and runs onCreate for a new file, or onUpgrade when the stored version
     * is lower than version.
     */
    public Database(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
        mcontext = context;
    }


    //Tạo truy vấn
    public void QueryData(String query) {
        // Executes caller-built SQL text that returns no rows, with no bound arguments, so any
        // values inside the text must already be written as valid SQL literals.
        SQLiteDatabase database = getWritableDatabase();
        database.execSQL(query);
    }

    public Cursor GetData(String sql) {
        // Returns the live cursor of a raw query with no bound arguments. The cursor is not closed
        // here, so the caller owns it and must close it.
        SQLiteDatabase database = getReadableDatabase();
        return database.rawQuery(sql, null);
    }

    //Tạo bảng Part1
    public void CreateTablePart1() {
        // The three-column key allows one row per macauhoi within a given made and manam, and a
        // second insert with the same three values is rejected. SQLite does not enforce NVARCHAR
        // lengths; it only gives these columns text affinity, so longer strings are stored whole.
        database = getWritableDatabase();
        // SELECT * returns columns in this declared order, and ListPart1ByYear reads indexes 0 to
        // 10 in that order. Inserting a column in the middle shifts every later index there.
        database.execSQL("CREATE TABLE IF NOT EXISTS Part1(" +
                "macauhoi INTEGER, " +
                "made INTEGER, " +
                "manam INTEGER, " +
                "debai NVARCHAR(600), " +
                "anh NVARCHAR(500), " +
                "nhac NVARCHAR(500), " +
                "A NVARCHAR(300), " +
                "B NVARCHAR(300), " +
                "C NVARCHAR(300), " +
                "D NVARCHAR(300), " +
                "dapandung NVARCHAR(10), " +
                "PRIMARY KEY (macauhoi, made, manam)) ");
    }

    //Tạo bảng Part2
    public void CreateTablePart2() {
        // Same key as Part1, but with only A to C and an extra vitri column after dapandung.
        // AddPart2byfile and ListPart2ByYear both depend on this order.
        database = getWritableDatabase();
        database.execSQL("CREATE TABLE IF NOT EXISTS Part2(" +
                "macauhoi INTEGER, " +
                "made INTEGER, " +
                "manam INTEGER, " +
                "debai NVARCHAR(600), " +
                "nhac NVARCHAR(500), " +
                "A NVARCHAR(300), " +
                "B NVARCHAR(300), " +
                "C NVARCHAR(300), " +
                "dapandung NVARCHAR(10), " +
                "vitri NVARCHAR(10), " +
                "PRIMARY KEY (macauhoi, made, manam)) ");
    }

    //Tạo bảng Part3
    public void CreateTablePart3() {
        // Each row holds a block of three questions sharing debai, anhde and nhac. Each question
        // takes seven columns in the order cau, anh, A, B, C, D, dapandung, and single ja and ko
        // columns cover the whole row. That gives 6 + 21 + 2 = 29 columns, read back at indexes 0
        // to 28.
        database = getWritableDatabase();
        database.execSQL("CREATE TABLE IF NOT EXISTS Part3(" +
                "macauhoi INTEGER, " +
                "made INTEGER, " +
                "manam INTEGER, " +
                "debai NVARCHAR(2000), " +
                "anhde NVARCHAR(300), " +
                "nhac NVARCHAR(500), " +

                "cau1 NVARCHAR(200), " +
                "anh1 NVARCHAR(300)," +
                "A1 NVARCHAR(200), " +
                "B1 NVARCHAR(200), " +
                "C1 NVARCHAR(200), " +
                "D1 NVARCHAR(200), " +
                "dapandung1 NVARCHAR(10)," +

                "cau2 NVARCHAR(200), " +
                "anh2 NVARCHAR(300)," +
                "A2 NVARCHAR(200), " +
                "B2 NVARCHAR(200), " +
                "C2 NVARCHAR(200), " +
                "D2 NVARCHAR(200), " +
                "dapandung2 NVARCHAR(10)," +

                "cau3 NVARCHAR(200), " +
                "anh3 NVARCHAR(300)," +
                "A3 NVARCHAR(200), " +
                "B3 NVARCHAR(200), " +
                "C3 NVARCHAR(200), " +
                "D3 NVARCHAR(200), " +
                "dapandung3 NVARCHAR(10)," +
                "ja NVARCHAR(500)," +
                "ko NVARCHAR(500), " + "PRIMARY KEY (macauhoi, made, manam)) ");
    }


    //Tạo bảng Part4
    public void CreateTablePart4() {
        // Same layout as Part3, column for column, which lets the Part4 insert, import and list
        // code share ModelPart34 and the same indexes as the Part3 code. A column change to one of
        // the two tables must also be made to the other, or the shared model no longer fits both.
        database = getWritableDatabase();
        database.execSQL("CREATE TABLE IF NOT EXISTS Part4(" +
                "macauhoi INTEGER, " +
                "made INTEGER, " +
                "manam INTEGER, " +
                "debai NVARCHAR(2000), " +
                "anhde NVARCHAR(300), " +
                "nhac NVARCHAR(500), " +

                "cau1 NVARCHAR(200), " +
                "anh1 NVARCHAR(300)," +
                "A1 NVARCHAR(200), " +
                "B1 NVARCHAR(200), " +
                "C1 NVARCHAR(200), " +
                "D1 NVARCHAR(200), " +
                "dapandung1 NVARCHAR(10)," +

                "cau2 NVARCHAR(200), " +
                "anh2 NVARCHAR(300)," +
                "A2 NVARCHAR(200), " +
                "B2 NVARCHAR(200), " +
                "C2 NVARCHAR(200), " +
                "D2 NVARCHAR(200), " +
                "dapandung2 NVARCHAR(10)," +

                "cau3 NVARCHAR(200), " +
                "anh3 NVARCHAR(300)," +
                "A3 NVARCHAR(200), " +
                "B3 NVARCHAR(200), " +
                "C3 NVARCHAR(200), " +
                "D3 NVARCHAR(200), " +
                "dapandung3 NVARCHAR(10)," +
                "ja NVARCHAR(500)," + "ko NVARCHAR(500), " +
                "PRIMARY KEY (macauhoi, made, manam)) ");
    }

    //Tạo bảng Part5
    public void CreateTablePart5() {

        // One question per row: keys, debai, giaithich, A to D, dapandung, then ja and ko. That is
        // 12 columns, read at indexes 0 to 11.
        database = getWritableDatabase();
        database.execSQL("CREATE TABLE IF NOT EXISTS Part5(" +
                "macauhoi INTEGER, " +
                "made INTEGER, " +
                "manam INTEGER, " +
                "debai NVARCHAR(1000), " +
                "giaithich NVARCHAR(2000), " +
                "A NVARCHAR(200), " +
                "B NVARCHAR(200), " +
                "C NVARCHAR(200), " +
                "D NVARCHAR(200), " +
                "dapandung NVARCHAR(10)," + "ja NVARCHAR(500)," + "ko NVARCHAR(500), " + "PRIMARY KEY (macauhoi, made, manam)) ");

    }


    //Tạo bảng Part6
    public void CreateTablePart6() {
        // Each row holds four questions sharing debai and anhde. Each question takes seven columns
        // (cau, giaithich, A, B, C, D, dapandung) starting at index 5. The eight ja/ko columns
        // come after all four groups, ja1, ko1 through ja4, ko4, for 5 + 28 + 8 = 41 columns.
        database = getWritableDatabase();
        database.execSQL("CREATE TABLE IF NOT EXISTS Part6(" +
                "macauhoi INTEGER, " +
                "made INTEGER, " +
                "manam INTEGER, " +
                "debai NVARCHAR(1000), " +
                "anhde NVARCHAR(300), " +

                "cau1 NVARCHAR(200), " +
                "giaithich1 NVARCHAR(2000)," +
                "A1 NVARCHAR(200), " +
                "B1 NVARCHAR(200), " +
                "C1 NVARCHAR(200), " +
                "D1 NVARCHAR(200), " +
                "dapandung1 NVARCHAR(10)," +

                "cau2 NVARCHAR(200), " +
                "giaithich2 NVARCHAR(2000)," +
                "A2 NVARCHAR(200), " +
                "B2 NVARCHAR(200), " +
                "C2 NVARCHAR(200), " +
                "D2 NVARCHAR(200), " +
                "dapandung2 NVARCHAR(10)," +

                "cau3 NVARCHAR(200), " +
                "giaithich3 NVARCHAR(2000)," +
                "A3 NVARCHAR(200), " +
                "B3 NVARCHAR(200), " +
                "C3 NVARCHAR(200), " +
                "D3 NVARCHAR(200), " +
                "dapandung3 NVARCHAR(10), " +

                "cau4 NVARCHAR(200), " +
                "giaithich4 NVARCHAR(2000)," +
                "A4 NVARCHAR(200), " +
                "B4 NVARCHAR(200), " +
                "C4 NVARCHAR(200), " +
                "D4 NVARCHAR(200), " +
                "dapandung4 NVARCHAR(10)," +

                "ja1 NVARCHAR(500)," +
                "ko1 NVARCHAR(500)," +
                "ja2 NVARCHAR(500)," +
                "ko2 NVARCHAR(500)," +
                "ja3 NVARCHAR(500)," +
                "ko3 NVARCHAR(500)," +
                "ja4 NVARCHAR(500)," +
                "ko4 NVARCHAR(500), " + "PRIMARY KEY (macauhoi, made, manam)) ");

    }

    //Tạo bảng Part7
    public void CreateTablePart7() {
        // Each row has socau and three anhde columns before five seven-column question groups
        // starting at index 7, then ten ja/ko columns: 7 + 35 + 10 = 52 columns. The table does
        // not tie socau to how many groups hold data.
        database = getWritableDatabase();
        database.execSQL("CREATE TABLE IF NOT EXISTS Part7(" +
                "macauhoi INTEGER, " +
                "made INTEGER, " +
                "manam INTEGER, " +
                "socau INTEGER, " +
                "anhde1 NVARCHAR(300), " +
                "anhde2 NVARCHAR(300), " +
                "anhde3 NVARCHAR(2000), " +

                "cau1 NVARCHAR(200), " +
                "giaithich1 NVARCHAR(2000)," +
                "A1 NVARCHAR(200), " +
                "B1 NVARCHAR(200), " +
                "C1 NVARCHAR(200), " +
                "D1 NVARCHAR(200), " +
                "dapandung1 NVARCHAR(10)," +

                "cau2 NVARCHAR(200), " +
                "giaithich2 NVARCHAR(2000)," +
                "A2 NVARCHAR(200), " +
                "B2 NVARCHAR(200), " +
                "C2 NVARCHAR(200), " +
                "D2 NVARCHAR(200), " +
                "dapandung2 NVARCHAR(10)," +

                "cau3 NVARCHAR(200), " +
                "giaithich3 NVARCHAR(2000)," +
                "A3 NVARCHAR(200), " +
                "B3 NVARCHAR(200), " +
                "C3 NVARCHAR(200), " +
                "D3 NVARCHAR(200), " +
                "dapandung3 NVARCHAR(10), " +

                "cau4 NVARCHAR(200), " +
                "giaithich4 NVARCHAR(2000)," +
                "A4 NVARCHAR(200), " +
                "B4 NVARCHAR(200), " +
                "C4 NVARCHAR(200), " +
                "D4 NVARCHAR(200), " +
                "dapandung4 NVARCHAR(10), " +

                "cau5 NVARCHAR(200), " +
                "giaithich5 NVARCHAR(2000)," +
                "A5 NVARCHAR(200), " +
                "B5 NVARCHAR(200), " +
                "C5 NVARCHAR(200), " +
                "D5 NVARCHAR(200), " +
                "dapandung5 NVARCHAR(10)," +

                "ja1 NVARCHAR(500)," +
                "ko1 NVARCHAR(500)," +
                "ja2 NVARCHAR(500)," +
                "ko2 NVARCHAR(500)," +
                "ja3 NVARCHAR(500)," +
                "ko3 NVARCHAR(500)," +
                "ja4 NVARCHAR(500)," +
                "ko4 NVARCHAR(500)," +
                "ja5 NVARCHAR(500)," +
                "ko5 NVARCHAR(500), " + "PRIMARY KEY (macauhoi, made, manam)) ");

    }

    //Tạo bảng Năm
    public void CreateTableYear() {
        // manam alone is the key, so each manam value appears once. The Part tables and ExamYear
        // carry the same manam values in their own columns, but no foreign key links them, so rows
        // there are not checked against this table.
        database = getWritableDatabase();
        database.execSQL("CREATE TABLE IF NOT EXISTS Year(" +
                "manam INTEGER PRIMARY KEY, " +
                "tennam NVARCHAR(50)) ");

    }

    //Tạo bảng tên đề theo năm
    public void CreateTableExamYear() {
        // The key (manam, made) lets a made value repeat across different manam values but not
        // within one. GetExamsByYear reads made at index 1 and tende at index 2.
        database = getWritableDatabase();
        database.execSQL("CREATE TABLE IF NOT EXISTS ExamYear(" +
                "manam INTEGER, " +
                "made INTEGER, " +
                "tende NVARCHAR(50), " +
                "PRIMARY KEY(manam,made)) ");
    }

    //Tạo bảng dữ liệu chat
    public void CreateTableDataChat() {
        // The key (machat, loaichat) lets the same machat appear once for each distinct loaichat
        // value.
        database = getWritableDatabase();
        database.execSQL("CREATE TABLE IF NOT EXISTS Chat(" +
                "machat INTEGER, " +
                "loaichat INTEGER, " +
                "noidung NVARCHAR(500), " +
                "PRIMARY KEY(machat,loaichat)) ");
    }

    //Tạo bảng dữ liệu voca chat
    public void CreateTableDataVocabularyChat() {
        // matu is an INTEGER PRIMARY KEY AUTOINCREMENT, so it is the rowid. Rows inserted with an
        // explicit matu keep it, and rows inserted without one get a value higher than any matu
        // ever stored, even after deletes. star has no default, so it is NULL unless written.
        database = getWritableDatabase();
        database.execSQL("CREATE TABLE IF NOT EXISTS ChatVocabulary(" +
                "matu INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "loaitu INTEGER," +
                "tu NVARCHAR(200)," +
                "nghia NVARCHAR(200), " +
                "star INTEGER) ");
    }

    //Thêm câu Part1
    public void AddNewPart1(int macauhoi, int made, int manam, String debai, String anh, String nhac,
                            String a, String b, String c, String d, String dapandung) {
        // Builds one row from the arguments and stores it with insert rather than insertOrThrow. A
        // key conflict, such as a repeated (macauhoi, made, manam), is logged and returns -1
        // instead of throwing, so a duplicate sheet row is skipped and the import loop keeps
        // going.
        database = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("macauhoi", macauhoi);
        values.put("made", made);
        values.put("manam", manam);
        values.put("debai", debai);
        values.put("anh", anh);
        values.put("nhac", nhac);
        values.put("A", a);
        values.put("B", b);
        values.put("C", c);
        values.put("D", d);
        values.put("dapandung", dapandung);
        // The returned row id is discarded, so the caller cannot tell whether the row was stored.
        database.insert("Part1", null, values);
    }

    //Thêm câu Part2
    public void AddNewPart2(int macauhoi, int made, int manam, String debai, String nhac, String a, String b, String c,
                            String dapandung, String vitri) {
        // Same insert pattern as AddNewPart1, using the Part2 columns; a failed insert is dropped
        // the same way.
        database = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("macauhoi", macauhoi);
        values.put("made", made);
        values.put("manam", manam);
        values.put("debai", debai);
        values.put("nhac", nhac);
        values.put("A", a);
        values.put("B", b);
        values.put("C", c);
        values.put("dapandung", dapandung);
        values.put("vitri", vitri);
        database.insert("Part2", null, values);
    }

    //Thêm câu Part3
    public void AddNewPart3b(ModelPart34 modelPart34) {
        // Copies each getter of the model into ContentValues keyed by Part3 column name. Keys
        // match columns by name, not position, so the order of the put calls does not matter. A
        // key naming no column makes the insert fail and return -1.
        database = getWritableDatabase();
        ContentValues values = new ContentValues();

        values.put("macauhoi", modelPart34.getMacauhoi());
        values.put("made", modelPart34.getMade());
        values.put("manam", modelPart34.getManam());
        values.put("debai", modelPart34.getDebai());
        values.put("anhde", modelPart34.getAnhde());
        values.put("nhac", modelPart34.getNhac());

        values.put("cau1", modelPart34.getCau1());
        values.put("anh1", modelPart34.getAnh1());
        values.put("A1", modelPart34.getA1());
        values.put("B1", modelPart34.getB1());
        values.put("C1", modelPart34.getC1());
        values.put("D1", modelPart34.getD1());
        values.put("dapandung1", modelPart34.getDapandung1());

        values.put("cau2", modelPart34.getCau2());
        values.put("anh2", modelPart34.getAnh2());
        values.put("A2", modelPart34.getA2());
        values.put("B2", modelPart34.getB2());
        values.put("C2", modelPart34.getC2());
        values.put("D2", modelPart34.getD2());
        values.put("dapandung2", modelPart34.getDapandung2());

        values.put("cau3", modelPart34.getCau3());
        values.put("anh3", modelPart34.getAnh3());
        values.put("A3", modelPart34.getA3());
        values.put("B3", modelPart34.getB3());
        values.put("C3", modelPart34.getC3());
        values.put("D3", modelPart34.getD3());
        values.put("dapandung3", modelPart34.getDapandung3());
        // Only one ja and one ko are stored per row here, whereas Part6 and Part7 store one pair
        // per question.
        values.put("ja", modelPart34.getJA());
        values.put("ko", modelPart34.getKO());
        database.insert("Part3", null, values);
    }

    //Thêm câu Part4
    public void AddNewPart4(ModelPart34 modelPart34) {
        // Identical to AddNewPart3b except for the target table, so the same ModelPart34 shape can
        // be stored in either Part3 or Part4.
        database = getWritableDatabase();
        ContentValues values = new ContentValues();

        values.put("macauhoi", modelPart34.getMacauhoi());
        values.put("made", modelPart34.getMade());
        values.put("manam", modelPart34.getManam());
        values.put("debai", modelPart34.getDebai());
        values.put("anhde", modelPart34.getAnhde());
        values.put("nhac", modelPart34.getNhac());

        values.put("cau1", modelPart34.getCau1());
        values.put("anh1", modelPart34.getAnh1());
        values.put("A1", modelPart34.getA1());
        values.put("B1", modelPart34.getB1());
        values.put("C1", modelPart34.getC1());
        values.put("D1", modelPart34.getD1());
        values.put("dapandung1", modelPart34.getDapandung1());

        values.put("cau2", modelPart34.getCau2());
        values.put("anh2", modelPart34.getAnh2());
        values.put("A2", modelPart34.getA2());
        values.put("B2", modelPart34.getB2());
        values.put("C2", modelPart34.getC2());
        values.put("D2", modelPart34.getD2());
        values.put("dapandung2", modelPart34.getDapandung2());

        values.put("cau3", modelPart34.getCau3());
        values.put("anh3", modelPart34.getAnh3());
        values.put("A3", modelPart34.getA3());
        values.put("B3", modelPart34.getB3());
        values.put("C3", modelPart34.getC3());
        values.put("D3", modelPart34.getD3());
        values.put("dapandung3", modelPart34.getDapandung3());
        values.put("ja", modelPart34.getJA());
        values.put("ko", modelPart34.getKO());
        database.insert("Part4", null, values);
    }

    //Thêm câu Part5
    public void AddNewPart5(ModelPart5 modelPart5) {
        // Writes the twelve Part5 columns from the model. A null String from a getter is stored as
        // SQL NULL, not as an empty string.
        database = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("macauhoi", modelPart5.getMacauhoi());
        values.put("made", modelPart5.getMade());
        values.put("manam", modelPart5.getManam());
        values.put("debai", modelPart5.getDebai());
        values.put("giaithich", modelPart5.getGiaithich());
        values.put("A", modelPart5.getA());
        values.put("B", modelPart5.getB());
        values.put("C", modelPart5.getC());
        values.put("D", modelPart5.getD());
        values.put("dapandung", modelPart5.getDapandung());
        values.put("ja", modelPart5.getJA());
        values.put("ko", modelPart5.getKO());
        database.insert("Part5", null, values);
    }

    //Thêm câu Part6
    public void AddNewPart6(ModelPart6 modelPart6) {
        // Writes the 41 Part6 columns. Each of the four question groups goes into cau, giaithich,
        // A, B, C, D and dapandung with the matching number suffix.
        database = getWritableDatabase();
        ContentValues values = new ContentValues();

        values.put("macauhoi", modelPart6.getMacauhoi());
        values.put("made", modelPart6.getMade());
        values.put("manam", modelPart6.getManam());
        values.put("debai", modelPart6.getDebai());
        values.put("anhde", modelPart6.getAnhde());

        values.put("cau1", modelPart6.getCau1());
        values.put("giaithich1", modelPart6.getGiaithich1());
        values.put("A1", modelPart6.getA1());
        values.put("B1", modelPart6.getB1());
        values.put("C1", modelPart6.getC1());
        values.put("D1", modelPart6.getD1());
        values.put("dapandung1", modelPart6.getDapandung1());

        values.put("cau2", modelPart6.getCau2());
        values.put("giaithich2", modelPart6.getGiaithich2());
        values.put("A2", modelPart6.getA2());
        values.put("B2", modelPart6.getB2());
        values.put("C2", modelPart6.getC2());
        values.put("D2", modelPart6.getD2());
        values.put("dapandung2", modelPart6.getDapandung2());

        values.put("cau3", modelPart6.getCau3());
        values.put("giaithich3", modelPart6.getGiaithich3());
        values.put("A3", modelPart6.getA3());
        values.put("B3", modelPart6.getB3());
        values.put("C3", modelPart6.getC3());
        values.put("D3", modelPart6.getD3());
        values.put("dapandung3", modelPart6.getDapandung3());

        values.put("cau4", modelPart6.getCau4());
        values.put("giaithich4", modelPart6.getGiaithich4());
        values.put("A4", modelPart6.getA4());
        values.put("B4", modelPart6.getB4());
        values.put("C4", modelPart6.getC4());
        values.put("D4", modelPart6.getD4());
        values.put("dapandung4", modelPart6.getDapandung4());

        // One ja/ko pair per question, matching the four groups above.
        values.put("ja1", modelPart6.getJA1());
        values.put("ko1", modelPart6.getKO1());
        values.put("ja2", modelPart6.getJA2());
        values.put("ko2", modelPart6.getKO2());
        values.put("ja3", modelPart6.getJA3());
        values.put("ko3", modelPart6.getKO3());
        values.put("ja4", modelPart6.getJA4());
        values.put("ko4", modelPart6.getKO4());
        database.insert("Part6", null, values);
    }

    //Thêm câu Part7
    public void AddNewPart7(ModelPart7 modelPart7) {
        // Writes all 52 Part7 columns, including every one of the five question groups, whatever
        // socau holds. Groups the model leaves null are stored as NULL.
        database = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("macauhoi", modelPart7.getMacauhoi());
        values.put("made", modelPart7.getMade());
        values.put("manam", modelPart7.getManam());
        values.put("socau", modelPart7.getSocau());
        values.put("anhde1", modelPart7.getAnhde1());
        values.put("anhde2", modelPart7.getAnhde2());
        values.put("anhde3", modelPart7.getAnhde3());

        values.put("cau1", modelPart7.getCau1());
        values.put("giaithich1", modelPart7.getGiaithich1());
        values.put("A1", modelPart7.getA1());
        values.put("B1", modelPart7.getB1());
        values.put("C1", modelPart7.getC1());
        values.put("D1", modelPart7.getD1());
        values.put("dapandung1", modelPart7.getDapandung1());

        values.put("cau2", modelPart7.getCau2());
        values.put("giaithich2", modelPart7.getGiaithich2());
        values.put("A2", modelPart7.getA2());
        values.put("B2", modelPart7.getB2());
        values.put("C2", modelPart7.getC2());
        values.put("D2", modelPart7.getD2());
        values.put("dapandung2", modelPart7.getDapandung2());

        values.put("cau3", modelPart7.getCau3());
        values.put("giaithich3", modelPart7.getGiaithich3());
        values.put("A3", modelPart7.getA3());
        values.put("B3", modelPart7.getB3());
        values.put("C3", modelPart7.getC3());
        values.put("D3", modelPart7.getD3());
        values.put("dapandung3", modelPart7.getDapandung3());

        values.put("cau4", modelPart7.getCau4());
        values.put("giaithich4", modelPart7.getGiaithich4());
        values.put("A4", modelPart7.getA4());
        values.put("B4", modelPart7.getB4());
        values.put("C4", modelPart7.getC4());
        values.put("D4", modelPart7.getD4());
        values.put("dapandung4", modelPart7.getDapandung4());

        values.put("cau5", modelPart7.getCau5());
        values.put("giaithich5", modelPart7.getGiaithich5());
        values.put("A5", modelPart7.getA5());
        values.put("B5", modelPart7.getB5());
        values.put("C5", modelPart7.getC5());
        values.put("D5", modelPart7.getD5());
        values.put("dapandung5", modelPart7.getDapandung5());

        values.put("ja1", modelPart7.getJA1());
        values.put("ko1", modelPart7.getKO1());
        values.put("ja2", modelPart7.getJA2());
        values.put("ko2", modelPart7.getKO2());
        values.put("ja3", modelPart7.getJA3());
        values.put("ko3", modelPart7.getKO3());
        values.put("ja4", modelPart7.getJA4());
        values.put("ko4", modelPart7.getKO4());
        values.put("ja5", modelPart7.getJA5());
        values.put("ko5", modelPart7.getKO5());
        database.insert("Part7", null, values);
    }

    //Thêm 1 năm
    public void AddNewYear(int manam, String tennam) {
        // Adds one Year row. A repeated manam hits the primary key, and insert returns -1 without
        // throwing.
        database = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("manam", manam);
        values.put("tennam", tennam);
        database.insert("Year", null, values);
    }

    //Thêm 1 đề theo năm
    public void AddNewExamYear(int manam, int made, String tende) {
        // Uses a local variable instead of the database field, but the value comes from the same
        // overridden getWritableDatabase, so inside onCreate it is still the connection being
        // built.
        SQLiteDatabase database = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("manam", manam);
        values.put("made", made);
        values.put("tende", tende);
        database.insert("ExamYear", null, values);
    }

    //Thêm 1 dữ liệu chat
    public void AddNewDataChat(int machat, int loaichat, String noidung) {
        // Adds one Chat row. A repeated (machat, loaichat) pair is dropped because insert returns
        // -1.
        SQLiteDatabase database = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("machat", machat);
        values.put("loaichat", loaichat);
        values.put("noidung", noidung);
        database.insert("Chat", null, values);
    }

    //Thêm 1 dữ liệu vocabulary chat
    public void AddNewDataChatVocabulary(int matu, int loaitu, String tu, String nghia, int star) {
        // Writes matu explicitly, so imported words keep their spreadsheet ids. Because the key is
        // AUTOINCREMENT, those ids also set the floor for the matu values addVocabulary gets
        // later.
        SQLiteDatabase database = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("matu", matu);
        values.put("loaitu", loaitu);
        values.put("tu", tu);
        values.put("nghia", nghia);
        values.put("star", star);
        database.insert("ChatVocabulary", null, values);
    }


    //Import danh sách câu hỏi part1 từ file
    public void AddPart1byfile() {
        // Reads the Part1 spreadsheet from assets and inserts one table row per sheet row. The
        // whole body is wrapped in a try with an empty catch. A missing asset, a read error or a
        // cell that fails to parse stops the loop at that row, keeps the rows already inserted,
        // and returns with no signal to the caller.
        try {
            String filename = "DataPart/ListPart1.xls";
            // The path is relative to the assets folder. If the file is absent, AssetManager.open
            // throws IOException, which the empty catch absorbs, so the table stays empty.
            InputStream inputStream = mcontext.getAssets().open(filename);
            WorkbookSettings workbookSettings = new WorkbookSettings();
            // Tells jxl to decode the workbook's text as Cp1252. Every import in this class uses
            // the same setting, so all text in these assets must decode correctly under that code
            // page.
            workbookSettings.setEncoding("Cp1252");
            Workbook workbook = Workbook.getWorkbook(inputStream, workbookSettings);
            // Only the first sheet is read; any other sheets in the file are ignored.
            Sheet sheet = workbook.getSheet(0);

            int rows = sheet.getRows();
            int cols = sheet.getColumns();
            // The loop starts at row 0, so the sheet must have no header row. A text header in
            // column 0 would make parseInt throw on the first row, and nothing would be imported.
            for (int r = 0; r < rows; r++) {
                ModelPart1 modelPart1 = new ModelPart1();

                Cell mMacauhoi = sheet.getCell(0, r);
                // getContents gives the cell's displayed text, and parseInt accepts only a plain
                // integer such as "12". A blank cell or text like "12.0" throws
                // NumberFormatException and ends the import at this row.
                int macauhoi = Integer.parseInt(mMacauhoi.getContents());
                modelPart1.setMacauhoi(macauhoi);

                Cell mMade = sheet.getCell(1, r);
                int made = Integer.parseInt(mMade.getContents());
                modelPart1.setMade(made);

                Cell mManam = sheet.getCell(2, r);
                int manam = Integer.parseInt(mManam.getContents());
                modelPart1.setManam(manam);

                Cell mDebai = sheet.getCell(3, r);
                String debai = mDebai.getContents();
                modelPart1.setDebai(debai);

                Cell mAnh = sheet.getCell(4, r);
                String anh = mAnh.getContents();
                modelPart1.setAnh(anh);

                Cell mNhac = sheet.getCell(5, r);
                String nhac = mNhac.getContents();
                modelPart1.setNhac(nhac);

                Cell mA = sheet.getCell(6, r);
                String a = mA.getContents();
                modelPart1.setA(a);

                Cell mB = sheet.getCell(7, r);
                String b = mB.getContents();
                modelPart1.setB(b);

                Cell mC = sheet.getCell(8, r);
                String c = mC.getContents();
                modelPart1.setC(c);

                Cell mD = sheet.getCell(9, r);
                String d = mD.getContents();
                modelPart1.setD(d);

                Cell mdapandung = sheet.getCell(10, r);
                String dapandung = mdapandung.getContents();
                modelPart1.setDapandung(dapandung);
                // The model is filled only so its values can be passed straight into AddNewPart1.
                // Sheet columns 0 to 10 land in the table columns in the same order.
                AddNewPart1(modelPart1.getMacauhoi(), modelPart1.getMade(), modelPart1.getManam(), modelPart1.getDebai(),
                        modelPart1.getAnh(), modelPart1.getNhac(),
                        modelPart1.getA(), modelPart1.getB(), modelPart1.getC(), modelPart1.getD(),
                        modelPart1.getDapandung());
            }
        } catch (Exception e) {
        }
    }

    //Import danh sách câu hỏi part2 từ file
    public void AddPart2byfile() {
        // Same flow as AddPart1byfile for the Part2 file, ten columns per row. Any exception
        // silently ends the import after the rows already inserted.
        try {
            String filename = "DataPart/ListPart2.xls";
            InputStream inputStream = mcontext.getAssets().open(filename);
            WorkbookSettings workbookSettings = new WorkbookSettings();
            workbookSettings.setEncoding("Cp1252");
            Workbook workbook = Workbook.getWorkbook(inputStream, workbookSettings);
            Sheet sheet = workbook.getSheet(0);

            int rows = sheet.getRows();
            int cols = sheet.getColumns();
            for (int r = 0; r < rows; r++) {
                ModelPart2 modelPart2 = new ModelPart2();

                Cell mMacauhoi = sheet.getCell(0, r);
                int macauhoi = Integer.parseInt(mMacauhoi.getContents());
                modelPart2.setMacauhoi(macauhoi);

                Cell mMade = sheet.getCell(1, r);
                int made = Integer.parseInt(mMade.getContents());
                modelPart2.setMade(made);

                Cell mManam = sheet.getCell(2, r);
                int manam = Integer.parseInt(mManam.getContents());
                modelPart2.setManam(manam);

                Cell mDebai = sheet.getCell(3, r);
                String debai = mDebai.getContents();
                modelPart2.setDebai(debai);

                Cell mNhac = sheet.getCell(4, r);
                String nhac = mNhac.getContents();
                modelPart2.setNhac(nhac);

                Cell mA = sheet.getCell(5, r);
                String a = mA.getContents();
                modelPart2.setA(a);

                Cell mB = sheet.getCell(6, r);
                String b = mB.getContents();
                modelPart2.setB(b);

                Cell mC = sheet.getCell(7, r);
                String c = mC.getContents();
                modelPart2.setC(c);

                Cell mdapandung = sheet.getCell(8, r);
                String dapandung = mdapandung.getContents();
                modelPart2.setDapandung(dapandung);

                // vitri is the last sheet column, as it is the last table column, right after
                // dapandung in column 8.
                Cell mvitri = sheet.getCell(9, r);
                String vitri = mvitri.getContents();
                modelPart2.setVitri(vitri);

                AddNewPart2(modelPart2.getMacauhoi(), modelPart2.getMade(), modelPart2.getManam(), modelPart2.getDebai(),
                        modelPart2.getNhac(),
                        modelPart2.getA(), modelPart2.getB(), modelPart2.getC(),
                        modelPart2.getDapandung(), modelPart2.getVitri());
            }
        } catch (Exception e) {
        }
    }

    //Import danh sách câu hỏi part3 từ file
    public void AddPart3byfile() {
        // Same flow for the Part3 file, 29 columns per row in Part3 table order. The filled model
        // is handed whole to AddNewPart3b.
        try {
            String filename = "DataPart/ListPart3.xls";
            InputStream inputStream = mcontext.getAssets().open(filename);
            WorkbookSettings workbookSettings = new WorkbookSettings();
            workbookSettings.setEncoding("Cp1252");
            Workbook workbook = Workbook.getWorkbook(inputStream, workbookSettings);
            Sheet sheet = workbook.getSheet(0);

            int rows = sheet.getRows();
            int cols = sheet.getColumns();
            for (int r = 0; r < rows; r++) {
                ModelPart34 modelPart34 = new ModelPart34();

                Cell mMacauhoi = sheet.getCell(0, r);
                int macauhoi = Integer.parseInt(mMacauhoi.getContents());
                modelPart34.setMacauhoi(macauhoi);

                Cell mMade = sheet.getCell(1, r);
                int made = Integer.parseInt(mMade.getContents());
                modelPart34.setMade(made);

                Cell mManam = sheet.getCell(2, r);
                int manam = Integer.parseInt(mManam.getContents());
                modelPart34.setManam(manam);

                Cell mDebai = sheet.getCell(3, r);
                String debai = mDebai.getContents();
                modelPart34.setDebai(debai);

                Cell mAnhde = sheet.getCell(4, r);
                String anhde = mAnhde.getContents();
                modelPart34.setAnhde(anhde);

                Cell mNhac = sheet.getCell(5, r);
                String nhac = mNhac.getContents();
                modelPart34.setNhac(nhac);


                // Question groups are seven columns wide, and question k starts at column 6 +
                // 7*(k-1). Question 1 starts at 6, question 2 at 13 and question 3 at 20, each in
                // the order cau, anh, A, B, C, D, dapandung.
                Cell mCau1 = sheet.getCell(6, r);
                String cau1 = mCau1.getContents();
                modelPart34.setCau1(cau1);

                Cell mAnh1 = sheet.getCell(7, r);
                String anh1 = mAnh1.getContents();
                modelPart34.setAnh1(anh1);

                Cell mA1 = sheet.getCell(8, r);
                String a1 = mA1.getContents();
                modelPart34.setA1(a1);

                Cell mB1 = sheet.getCell(9, r);
                String b1 = mB1.getContents();
                modelPart34.setB1(b1);

                Cell mC1 = sheet.getCell(10, r);
                String c1 = mC1.getContents();
                modelPart34.setC1(c1);

                Cell mD1 = sheet.getCell(11, r);
                String d1 = mD1.getContents();
                modelPart34.setD1(d1);

                Cell mDapandung1 = sheet.getCell(12, r);
                String dapandung1 = mDapandung1.getContents();
                modelPart34.setDapandung1(dapandung1);


                Cell mCau2 = sheet.getCell(13, r);
                String cau2 = mCau2.getContents();
                modelPart34.setCau2(cau2);

                Cell mAnh2 = sheet.getCell(14, r);
                String anh2 = mAnh2.getContents();
                modelPart34.setAnh2(anh2);

                Cell mA2 = sheet.getCell(15, r);
                String a2 = mA2.getContents();
                modelPart34.setA2(a2);

                Cell mB2 = sheet.getCell(16, r);
                String b2 = mB2.getContents();
                modelPart34.setB2(b2);

                Cell mC2 = sheet.getCell(17, r);
                String c2 = mC2.getContents();
                modelPart34.setC2(c2);

                Cell mD2 = sheet.getCell(18, r);
                String d2 = mD2.getContents();
                modelPart34.setD2(d2);

                Cell mDapandung2 = sheet.getCell(19, r);
                String dapandung2 = mDapandung2.getContents();
                modelPart34.setDapandung2(dapandung2);


                Cell mCau3 = sheet.getCell(20, r);
                String cau3 = mCau3.getContents();
                modelPart34.setCau3(cau3);

                Cell mAnh3 = sheet.getCell(21, r);
                String anh3 = mAnh3.getContents();
                modelPart34.setAnh3(anh3);

                Cell mA3 = sheet.getCell(22, r);
                String a3 = mA3.getContents();
                modelPart34.setA3(a3);

                Cell mB3 = sheet.getCell(23, r);
                String b3 = mB3.getContents();
                modelPart34.setB3(b3);

                Cell mC3 = sheet.getCell(24, r);
                String c3 = mC3.getContents();
                modelPart34.setC3(c3);

                Cell mD3 = sheet.getCell(25, r);
                String d3 = mD3.getContents();
                modelPart34.setD3(d3);

                Cell mDapandung3 = sheet.getCell(26, r);
                String dapandung3 = mDapandung3.getContents();
                modelPart34.setDapandung3(dapandung3);

                // The single ja and ko cells follow the last group, at columns 27 and 28.
                Cell mJA = sheet.getCell(27, r);
                String ja = mJA.getContents();
                modelPart34.setJA(ja);

                Cell mKO = sheet.getCell(28, r);
                String ko = mKO.getContents();
                modelPart34.setKO(ko);
                AddNewPart3b(modelPart34);
            }
        } catch (Exception e) {
        }
    }

    //Import danh sách câu hỏi part4 từ file
    public void AddPart4byfile() {
        // Reads ListPart4.xls using exactly the Part3 layout of 29 columns per row, and stores
        // each row through AddNewPart4.
        try {
            String filename = "DataPart/ListPart4.xls";
            InputStream inputStream = mcontext.getAssets().open(filename);
            WorkbookSettings workbookSettings = new WorkbookSettings();
            workbookSettings.setEncoding("Cp1252");
            Workbook workbook = Workbook.getWorkbook(inputStream, workbookSettings);
            Sheet sheet = workbook.getSheet(0);

            int rows = sheet.getRows();
            int cols = sheet.getColumns();
            for (int r = 0; r < rows; r++) {
                ModelPart34 modelPart34 = new ModelPart34();

                Cell mMacauhoi = sheet.getCell(0, r);
                int macauhoi = Integer.parseInt(mMacauhoi.getContents());
                modelPart34.setMacauhoi(macauhoi);

                Cell mMade = sheet.getCell(1, r);
                int made = Integer.parseInt(mMade.getContents());
                modelPart34.setMade(made);

                Cell mManam = sheet.getCell(2, r);
                int manam = Integer.parseInt(mManam.getContents());
                modelPart34.setManam(manam);

                Cell mDebai = sheet.getCell(3, r);
                String debai = mDebai.getContents();
                modelPart34.setDebai(debai);

                Cell mAnhde = sheet.getCell(4, r);
                String anhde = mAnhde.getContents();
                modelPart34.setAnhde(anhde);

                Cell mNhac = sheet.getCell(5, r);
                String nhac = mNhac.getContents();
                modelPart34.setNhac(nhac);


                Cell mCau1 = sheet.getCell(6, r);
                String cau1 = mCau1.getContents();
                modelPart34.setCau1(cau1);

                Cell mAnh1 = sheet.getCell(7, r);
                String anh1 = mAnh1.getContents();
                modelPart34.setAnh1(anh1);

                Cell mA1 = sheet.getCell(8, r);
                String a1 = mA1.getContents();
                modelPart34.setA1(a1);

                Cell mB1 = sheet.getCell(9, r);
                String b1 = mB1.getContents();
                modelPart34.setB1(b1);

                Cell mC1 = sheet.getCell(10, r);
                String c1 = mC1.getContents();
                modelPart34.setC1(c1);

                Cell mD1 = sheet.getCell(11, r);
                String d1 = mD1.getContents();
                modelPart34.setD1(d1);

                Cell mDapandung1 = sheet.getCell(12, r);
                String dapandung1 = mDapandung1.getContents();
                modelPart34.setDapandung1(dapandung1);


                Cell mCau2 = sheet.getCell(13, r);
                String cau2 = mCau2.getContents();
                modelPart34.setCau2(cau2);

                Cell mAnh2 = sheet.getCell(14, r);
                String anh2 = mAnh2.getContents();
                modelPart34.setAnh2(anh2);

                Cell mA2 = sheet.getCell(15, r);
                String a2 = mA2.getContents();
                modelPart34.setA2(a2);

                Cell mB2 = sheet.getCell(16, r);
                String b2 = mB2.getContents();
                modelPart34.setB2(b2);

                Cell mC2 = sheet.getCell(17, r);
                String c2 = mC2.getContents();
                modelPart34.setC2(c2);

                Cell mD2 = sheet.getCell(18, r);
                String d2 = mD2.getContents();
                modelPart34.setD2(d2);

                Cell mDapandung2 = sheet.getCell(19, r);
                String dapandung2 = mDapandung2.getContents();
                modelPart34.setDapandung2(dapandung2);


                Cell mCau3 = sheet.getCell(20, r);
                String cau3 = mCau3.getContents();
                modelPart34.setCau3(cau3);

                Cell mAnh3 = sheet.getCell(21, r);
                String anh3 = mAnh3.getContents();
                modelPart34.setAnh3(anh3);

                Cell mA3 = sheet.getCell(22, r);
                String a3 = mA3.getContents();
                modelPart34.setA3(a3);

                Cell mB3 = sheet.getCell(23, r);
                String b3 = mB3.getContents();
                modelPart34.setB3(b3);

                Cell mC3 = sheet.getCell(24, r);
                String c3 = mC3.getContents();
                modelPart34.setC3(c3);

                Cell mD3 = sheet.getCell(25, r);
                String d3 = mD3.getContents();
                modelPart34.setD3(d3);

                Cell mDapandung3 = sheet.getCell(26, r);
                String dapandung3 = mDapandung3.getContents();
                modelPart34.setDapandung3(dapandung3);

                Cell mJA = sheet.getCell(27, r);
                String ja = mJA.getContents();
                modelPart34.setJA(ja);

                Cell mKO = sheet.getCell(28, r);
                String ko = mKO.getContents();
                modelPart34.setKO(ko);
                // This call and the file name are the only differences from AddPart3byfile.
                AddNewPart4(modelPart34);
            }
        } catch (Exception e) {
        }
    }

    //Import danh sách câu hỏi part5 từ file
    public void AddPart5byfile() {
        // Same flow for the Part5 file, twelve columns per row in table order, from macauhoi at 0
        // through ko at 11.
        try {
            String filename = "DataPart/ListPart5.xls";
            InputStream inputStream = mcontext.getAssets().open(filename);
            WorkbookSettings workbookSettings = new WorkbookSettings();
            workbookSettings.setEncoding("Cp1252");
            Workbook workbook = Workbook.getWorkbook(inputStream, workbookSettings);
            Sheet sheet = workbook.getSheet(0);

            int rows = sheet.getRows();
            int cols = sheet.getColumns();
            for (int r = 0; r < rows; r++) {
                ModelPart5 modelPart5 = new ModelPart5();

                Cell mMacauhoi = sheet.getCell(0, r);
                int macauhoi = Integer.parseInt(mMacauhoi.getContents());
                modelPart5.setMacauhoi(macauhoi);

                Cell mMade = sheet.getCell(1, r);
                int made = Integer.parseInt(mMade.getContents());
                modelPart5.setMade(made);

                Cell mManam = sheet.getCell(2, r);
                int manam = Integer.parseInt(mManam.getContents());
                modelPart5.setManam(manam);

                Cell mDebai = sheet.getCell(3, r);
                String debai = mDebai.getContents();
                modelPart5.setDebai(debai);

                Cell mGiaithich = sheet.getCell(4, r);
                String giaithich = mGiaithich.getContents();
                modelPart5.setGiaithich(giaithich);

                Cell mA = sheet.getCell(5, r);
                String a = mA.getContents();
                modelPart5.setA(a);

                Cell mB = sheet.getCell(6, r);
                String b = mB.getContents();
                modelPart5.setB(b);

                Cell mC = sheet.getCell(7, r);
                String c = mC.getContents();
                modelPart5.setC(c);

                Cell mD = sheet.getCell(8, r);
                String d = mD.getContents();
                modelPart5.setD(d);

                Cell mdapandung = sheet.getCell(9, r);
                String dapandung = mdapandung.getContents();
                modelPart5.setDapandung(dapandung);

                // ja and ko are columns 10 and 11, right after dapandung in column 9.
                Cell mJA = sheet.getCell(10, r);
                String ja = mJA.getContents();
                modelPart5.setJA(ja);

                Cell mKO = sheet.getCell(11, r);
                String ko = mKO.getContents();
                modelPart5.setKO(ko);

                AddNewPart5(modelPart5);
            }
        } catch (Exception e) {
        }
    }

    //Import danh sách câu hỏi part6 từ file
    public void AddPart6byfile() {
        // Same flow for the Part6 file, 41 columns per row. Question k starts at column 5 +
        // 7*(k-1), so question 4 starts at 26 and its dapandung is at 26 + 6 = 32.
        try {
            String filename = "DataPart/ListPart6.xls";
            InputStream inputStream = mcontext.getAssets().open(filename);
            WorkbookSettings workbookSettings = new WorkbookSettings();
            workbookSettings.setEncoding("Cp1252");
            Workbook workbook = Workbook.getWorkbook(inputStream, workbookSettings);
            Sheet sheet = workbook.getSheet(0);

            int rows = sheet.getRows();
            int cols = sheet.getColumns();
            for (int r = 0; r < rows; r++) {
                ModelPart6 modelPart6 = new ModelPart6();

                Cell mMacauhoi = sheet.getCell(0, r);
                int macauhoi = Integer.parseInt(mMacauhoi.getContents());
                modelPart6.setMacauhoi(macauhoi);

                Cell mMade = sheet.getCell(1, r);
                int made = Integer.parseInt(mMade.getContents());
                modelPart6.setMade(made);

                Cell mManam = sheet.getCell(2, r);
                int manam = Integer.parseInt(mManam.getContents());
                modelPart6.setManam(manam);

                Cell mDebai = sheet.getCell(3, r);
                String debai = mDebai.getContents();
                modelPart6.setDebai(debai);

                Cell mAnhde = sheet.getCell(4, r);
                String anhde = mAnhde.getContents();
                modelPart6.setAnhde(anhde);

                Cell mcau1 = sheet.getCell(5, r);
                String cau1 = mcau1.getContents();
                modelPart6.setCau1(cau1);

                Cell mGiaithich1 = sheet.getCell(6, r);
                String giaithich1 = mGiaithich1.getContents();
                modelPart6.setGiaithich1(giaithich1);

                Cell mA1 = sheet.getCell(7, r);
                String a1 = mA1.getContents();
                modelPart6.setA1(a1);

                Cell mB1 = sheet.getCell(8, r);
                String b1 = mB1.getContents();
                modelPart6.setB1(b1);

                Cell mC1 = sheet.getCell(9, r);
                String c1 = mC1.getContents();
                modelPart6.setC1(c1);

                Cell mD1 = sheet.getCell(10, r);
                String d1 = mD1.getContents();
                modelPart6.setD1(d1);

                Cell mdapandung1 = sheet.getCell(11, r);
                String dapandung1 = mdapandung1.getContents();
                modelPart6.setDapandung1(dapandung1);

                Cell mcau2 = sheet.getCell(12, r);
                String cau2 = mcau2.getContents();
                modelPart6.setCau2(cau2);

                Cell mGiaithich2 = sheet.getCell(13, r);
                String giaithich2 = mGiaithich2.getContents();
                modelPart6.setGiaithich2(giaithich2);

                Cell mA2 = sheet.getCell(14, r);
                String a2 = mA2.getContents();
                modelPart6.setA2(a2);

                Cell mB2 = sheet.getCell(15, r);
                String b2 = mB2.getContents();
                modelPart6.setB2(b2);

                Cell mC2 = sheet.getCell(16, r);
                String c2 = mC2.getContents();
                modelPart6.setC2(c2);

                Cell mD2 = sheet.getCell(17, r);
                String d2 = mD2.getContents();
                modelPart6.setD2(d2);

                Cell mdapandung2 = sheet.getCell(18, r);
                String dapandung2 = mdapandung2.getContents();
                modelPart6.setDapandung2(dapandung2);

                Cell mcau3 = sheet.getCell(19, r);
                String cau3 = mcau3.getContents();
                modelPart6.setCau3(cau3);

                Cell mGiaithich3 = sheet.getCell(20, r);
                String giaithich3 = mGiaithich3.getContents();
                modelPart6.setGiaithich3(giaithich3);

                Cell mA3 = sheet.getCell(21, r);
                String a3 = mA3.getContents();
                modelPart6.setA3(a3);

                Cell mB3 = sheet.getCell(22, r);
                String b3 = mB3.getContents();
                modelPart6.setB3(b3);

                Cell mC3 = sheet.getCell(23, r);
                String c3 = mC3.getContents();
                modelPart6.setC3(c3);

                Cell mD3 = sheet.getCell(24, r);
                String d3 = mD3.getContents();
                modelPart6.setD3(d3);

                Cell mdapandung3 = sheet.getCell(25, r);
                String dapandung3 = mdapandung3.getContents();
                modelPart6.setDapandung3(dapandung3);


                Cell mcau4 = sheet.getCell(26, r);
                String cau4 = mcau4.getContents();
                modelPart6.setCau4(cau4);

                Cell mGiaithich4 = sheet.getCell(27, r);
                String giaithich4 = mGiaithich4.getContents();
                modelPart6.setGiaithich4(giaithich4);

                Cell mA4 = sheet.getCell(28, r);
                String a4 = mA4.getContents();
                modelPart6.setA4(a4);

                Cell mB4 = sheet.getCell(29, r);
                String b4 = mB4.getContents();
                modelPart6.setB4(b4);

                Cell mC4 = sheet.getCell(30, r);
                String c4 = mC4.getContents();
                modelPart6.setC4(c4);

                Cell mD4 = sheet.getCell(31, r);
                String d4 = mD4.getContents();
                modelPart6.setD4(d4);

                Cell mdapandung4 = sheet.getCell(32, r);
                String dapandung4 = mdapandung4.getContents();
                modelPart6.setDapandung4(dapandung4);

                // The ja/ko pairs start after the last group, at column 33. The pair for question
                // k is column 33 + 2*(k-1) and the next one, so question 3 uses 37 and 38.
                Cell mJA1 = sheet.getCell(33, r);
                String ja1 = mJA1.getContents();
                modelPart6.setJA1(ja1);

                Cell mKO1 = sheet.getCell(34, r);
                String ko1 = mKO1.getContents();
                modelPart6.setKO1(ko1);

                Cell mJA2 = sheet.getCell(35, r);
                String ja2 = mJA2.getContents();
                modelPart6.setJA2(ja2);

                Cell mKO2 = sheet.getCell(36, r);
                String ko2 = mKO2.getContents();
                modelPart6.setKO2(ko2);

                Cell mJA3 = sheet.getCell(37, r);
                String ja3 = mJA3.getContents();
                modelPart6.setJA3(ja3);

                Cell mKO3 = sheet.getCell(38, r);
                String ko3 = mKO3.getContents();
                modelPart6.setKO3(ko3);

                Cell mJA4 = sheet.getCell(39, r);
                String ja4 = mJA4.getContents();
                modelPart6.setJA4(ja4);

                Cell mKO4 = sheet.getCell(40, r);
                String ko4 = mKO4.getContents();
                modelPart6.setKO4(ko4);

                AddNewPart6(modelPart6);
            }
        } catch (Exception e) {
        }
    }

    //Import danh sách câu hỏi part7 từ file
    public void AddPart7byfile() {
        // Same flow for the Part7 file, 52 columns per row. All five question groups are read on
        // every row, whatever socau holds.
        try {
            String filename = "DataPart/ListPart7.xls";
            InputStream inputStream = mcontext.getAssets().open(filename);
            WorkbookSettings workbookSettings = new WorkbookSettings();
            workbookSettings.setEncoding("Cp1252");
            Workbook workbook = Workbook.getWorkbook(inputStream, workbookSettings);
            Sheet sheet = workbook.getSheet(0);

            int rows = sheet.getRows();
            int cols = sheet.getColumns();
            for (int r = 0; r < rows; r++) {
                ModelPart7 modelPart7 = new ModelPart7();

                Cell mMacauhoi = sheet.getCell(0, r);
                int macauhoi = Integer.parseInt(mMacauhoi.getContents());
                modelPart7.setMacauhoi(macauhoi);

                Cell mMade = sheet.getCell(1, r);
                int made = Integer.parseInt(mMade.getContents());
                modelPart7.setMade(made);

                Cell mManam = sheet.getCell(2, r);
                int manam = Integer.parseInt(mManam.getContents());
                modelPart7.setManam(manam);

                // socau is parsed as an integer like the key columns, so a blank or non-numeric
                // socau cell also ends the import at this row.
                Cell maSocau = sheet.getCell(3, r);
                int socau = Integer.parseInt(maSocau.getContents());
                modelPart7.setSocau(socau);

                Cell mAnhde1 = sheet.getCell(4, r);
                String anhde1 = mAnhde1.getContents();
                modelPart7.setAnhde1(anhde1);

                Cell mAnhde2 = sheet.getCell(5, r);
                String anhde2 = mAnhde2.getContents();
                modelPart7.setAnhde2(anhde2);

                Cell mAnhde3 = sheet.getCell(6, r);
                String anhde3 = mAnhde3.getContents();
                modelPart7.setAnhde3(anhde3);

                // Groups start at column 7 here because socau and three anhde cells come first.
                // Question k starts at 7 + 7*(k-1), so question 5 starts at 35 and ends with
                // dapandung5 at 41.
                Cell mcau1 = sheet.getCell(7, r);
                String cau1 = mcau1.getContents();
                modelPart7.setCau1(cau1);

                Cell mGiaithich1 = sheet.getCell(8, r);
                String giaithich1 = mGiaithich1.getContents();
                modelPart7.setGiaithich1(giaithich1);

                Cell mA1 = sheet.getCell(9, r);
                String a1 = mA1.getContents();
                modelPart7.setA1(a1);

                Cell mB1 = sheet.getCell(10, r);
                String b1 = mB1.getContents();
                modelPart7.setB1(b1);

                Cell mC1 = sheet.getCell(11, r);
                String c1 = mC1.getContents();
                modelPart7.setC1(c1);

                Cell mD1 = sheet.getCell(12, r);
                String d1 = mD1.getContents();
                modelPart7.setD1(d1);

                Cell mdapandung1 = sheet.getCell(13, r);
                String dapandung1 = mdapandung1.getContents();
                modelPart7.setDapandung1(dapandung1);

                Cell mcau2 = sheet.getCell(14, r);
                String cau2 = mcau2.getContents();
                modelPart7.setCau2(cau2);

                Cell mGiaithich2 = sheet.getCell(15, r);
                String giaithich2 = mGiaithich2.getContents();
                modelPart7.setGiaithich2(giaithich2);

                Cell mA2 = sheet.getCell(16, r);
                String a2 = mA2.getContents();
                modelPart7.setA2(a2);

                Cell mB2 = sheet.getCell(17, r);
                String b2 = mB2.getContents();
                modelPart7.setB2(b2);

                Cell mC2 = sheet.getCell(18, r);
                String c2 = mC2.getContents();
                modelPart7.setC2(c2);

                Cell mD2 = sheet.getCell(19, r);
                String d2 = mD2.getContents();
                modelPart7.setD2(d2);

                Cell mdapandung2 = sheet.getCell(20, r);
                String dapandung2 = mdapandung2.getContents();
                modelPart7.setDapandung2(dapandung2);

                Cell mcau3 = sheet.getCell(21, r);
                String cau3 = mcau3.getContents();
                modelPart7.setCau3(cau3);

                Cell mGiaithich3 = sheet.getCell(22, r);
                String giaithich3 = mGiaithich3.getContents();
                modelPart7.setGiaithich3(giaithich3);

                Cell mA3 = sheet.getCell(23, r);
                String a3 = mA3.getContents();
                modelPart7.setA3(a3);

                Cell mB3 = sheet.getCell(24, r);
                String b3 = mB3.getContents();
                modelPart7.setB3(b3);

                Cell mC3 = sheet.getCell(25, r);
                String c3 = mC3.getContents();
                modelPart7.setC3(c3);

                Cell mD3 = sheet.getCell(26, r);
                String d3 = mD3.getContents();
                modelPart7.setD3(d3);

                Cell mdapandung3 = sheet.getCell(27, r);
                String dapandung3 = mdapandung3.getContents();
                modelPart7.setDapandung3(dapandung3);


                Cell mcau4 = sheet.getCell(28, r);
                String cau4 = mcau4.getContents();
                modelPart7.setCau4(cau4);

                Cell mGiaithich4 = sheet.getCell(29, r);
                String giaithich4 = mGiaithich4.getContents();
                modelPart7.setGiaithich4(giaithich4);

                Cell mA4 = sheet.getCell(30, r);
                String a4 = mA4.getContents();
                modelPart7.setA4(a4);

                Cell mB4 = sheet.getCell(31, r);
                String b4 = mB4.getContents();
                modelPart7.setB4(b4);

                Cell mC4 = sheet.getCell(32, r);
                String c4 = mC4.getContents();
                modelPart7.setC4(c4);

                Cell mD4 = sheet.getCell(33, r);
                String d4 = mD4.getContents();
                modelPart7.setD4(d4);

                Cell mdapandung4 = sheet.getCell(34, r);
                String dapandung4 = mdapandung4.getContents();
                modelPart7.setDapandung4(dapandung4);

                Cell mcau5 = sheet.getCell(35, r);
                String cau5 = mcau5.getContents();
                modelPart7.setCau5(cau5);

                Cell mGiaithich5 = sheet.getCell(36, r);
                String giaithich5 = mGiaithich5.getContents();
                modelPart7.setGiaithich5(giaithich5);

                Cell mA5 = sheet.getCell(37, r);
                String a5 = mA5.getContents();
                modelPart7.setA5(a5);

                Cell mB5 = sheet.getCell(38, r);
                String b5 = mB5.getContents();
                modelPart7.setB5(b5);

                Cell mC5 = sheet.getCell(39, r);
                String c5 = mC5.getContents();
                modelPart7.setC5(c5);

                Cell mD5 = sheet.getCell(40, r);
                String d5 = mD5.getContents();
                modelPart7.setD5(d5);

                Cell mdapandung5 = sheet.getCell(41, r);
                String dapandung5 = mdapandung5.getContents();
                modelPart7.setDapandung5(dapandung5);

                // The pair for question k is column 42 + 2*(k-1) and the next one, so question 5
                // uses 50 and 51, the last columns read.
                Cell mJA1 = sheet.getCell(42, r);
                String ja1 = mJA1.getContents();
                modelPart7.setJA1(ja1);

                Cell mKO1 = sheet.getCell(43, r);
                String ko1 = mKO1.getContents();
                modelPart7.setKO1(ko1);

                Cell mJA2 = sheet.getCell(44, r);
                String ja2 = mJA2.getContents();
                modelPart7.setJA2(ja2);

                Cell mKO2 = sheet.getCell(45, r);
                String ko2 = mKO2.getContents();
                modelPart7.setKO2(ko2);

                Cell mJA3 = sheet.getCell(46, r);
                String ja3 = mJA3.getContents();
                modelPart7.setJA3(ja3);

                Cell mKO3 = sheet.getCell(47, r);
                String ko3 = mKO3.getContents();
                modelPart7.setKO3(ko3);

                Cell mJA4 = sheet.getCell(48, r);
                String ja4 = mJA4.getContents();
                modelPart7.setJA4(ja4);

                Cell mKO4 = sheet.getCell(49, r);
                String ko4 = mKO4.getContents();
                modelPart7.setKO4(ko4);

                Cell mJA5 = sheet.getCell(50, r);
                String ja5 = mJA5.getContents();
                modelPart7.setJA5(ja5);

                Cell mKO5 = sheet.getCell(51, r);
                String ko5 = mKO5.getContents();
                modelPart7.setKO5(ko5);
                AddNewPart7(modelPart7);
            }
        } catch (Exception e) {
        }
    }

    //Import danh sách năm
    public void AddYearbyfile() {
        // Reads listyear.xls from the assets root, two columns per row: an integer manam and the
        // tennam text. A non-integer in column 0 ends the loop, and a repeated manam is dropped by
        // the insert.
        try {
            String filename = "listyear.xls";
            InputStream inputStream = mcontext.getAssets().open(filename);
            WorkbookSettings workbookSettings = new WorkbookSettings();
            workbookSettings.setEncoding("Cp1252");
            Workbook workbook = Workbook.getWorkbook(inputStream, workbookSettings);
            Sheet sheet = workbook.getSheet(0);
            int rows = sheet.getRows();
            for (int r = 0; r < rows; r++) {
                ModelYear modelYear = new ModelYear();

                Cell mManam = sheet.getCell(0, r);
                int manam = Integer.parseInt(mManam.getContents());
                modelYear.setManam(manam);

                Cell mNamhoc = sheet.getCell(1, r);
                String tennam = mNamhoc.getContents();
                modelYear.setTennam(tennam);
                AddNewYear(modelYear.getManam(), modelYear.getTennam());
            }
        } catch (Exception e) {
        }
    }

    //Import danh sách tên đề theo năm
    public void AddListExamsbyfile() {
        // Reads listExams.xls, three columns per row: manam and made as integers and tende as
        // text. Each row is stored under the (manam, made) key through AddNewExamYear.
        try {
            String filename = "listExams.xls";
            InputStream inputStream = mcontext.getAssets().open(filename);
            WorkbookSettings workbookSettings = new WorkbookSettings();
            workbookSettings.setEncoding("Cp1252");
            Workbook workbook = Workbook.getWorkbook(inputStream, workbookSettings);
            Sheet sheet = workbook.getSheet(0);
            int rows = sheet.getRows();
            for (int r = 0; r < rows; r++) {
                ModelYearExams modelYearExams = new ModelYearExams();

                Cell mManam = sheet.getCell(0, r);
                int manam = Integer.parseInt(mManam.getContents());
                modelYearExams.setManam(manam);

                Cell mMade = sheet.getCell(1, r);
                int made = Integer.parseInt(mMade.getContents());
                modelYearExams.setMade(made);

                Cell mTende = sheet.getCell(2, r);
                String tende = mTende.getContents();
                modelYearExams.setTende(tende);
                AddNewExamYear(modelYearExams.getManam(), modelYearExams.getMade(), modelYearExams.getTende());
            }
        } catch (Exception e) {
        }
    }

    //Import chat
    public void AddListChatbyfile() {
        // Reads listChat.xls, three columns per row. The settings object is created before the
        // file is opened, but the encoding is still set before getWorkbook reads the stream, so
        // decoding matches the other imports.
        try {
            WorkbookSettings workbookSettings = new WorkbookSettings();
            String filename = "listChat.xls";
            InputStream inputStream = mcontext.getAssets().open(filename);
            workbookSettings.setEncoding("Cp1252");
            Workbook workbook = Workbook.getWorkbook(inputStream, workbookSettings);
            Sheet sheet = workbook.getSheet(0);

            int rows = sheet.getRows();

            for (int r = 0; r < rows; r++) {
                ModelChat modelChat = new ModelChat();

                Cell mMachat = sheet.getCell(0, r);
                int machat = Integer.parseInt(mMachat.getContents());
                modelChat.setMachat(machat);

                Cell mLoaichat = sheet.getCell(1, r);
                int loaichat = Integer.parseInt(mLoaichat.getContents());
                modelChat.setLoaichat(loaichat);

                Cell mNoidung = sheet.getCell(2, r);
                String noidung = mNoidung.getContents();
                modelChat.setNoidung(noidung);
                AddNewDataChat(modelChat.getMachat(), modelChat.getLoaichat(), modelChat.getNoidung());
            }
        } catch (Exception e) {
        }
    }

    //Import chat vocabulary
    public void AddListChatVocabularybyfile() {
        // Reads listChatVoca.xls, five columns per row. matu, loaitu and star are all parsed as
        // integers, so a row is imported only when all three cells hold plain integers.
        try {
            WorkbookSettings workbookSettings = new WorkbookSettings();
            String filename = "listChatVoca.xls";
            InputStream inputStream = mcontext.getAssets().open(filename);
            workbookSettings.setEncoding("Cp1252");
            Workbook workbook = Workbook.getWorkbook(inputStream, workbookSettings);
            Sheet sheet = workbook.getSheet(0);

            int rows = sheet.getRows();

            for (int r = 0; r < rows; r++) {
                ModelChatVocabulary modelChatVocabulary = new ModelChatVocabulary();

                Cell mMatu = sheet.getCell(0, r);
                int matu = Integer.parseInt(mMatu.getContents());
                modelChatVocabulary.setMatu(matu);

                Cell mLoaitu = sheet.getCell(1, r);
                int loaitu = Integer.parseInt(mLoaitu.getContents());
                modelChatVocabulary.setLoaitu(loaitu);

                Cell mTu = sheet.getCell(2, r);
                String tu = mTu.getContents();
                modelChatVocabulary.setTu(tu);

                Cell mNghia = sheet.getCell(3, r);
                String nghia = mNghia.getContents();
                modelChatVocabulary.setNghia(nghia);

                Cell mStar = sheet.getCell(4, r);
                // Because star must parse here, imported words always get a non-null star, unlike
                // words added through addVocabulary.
                int star = Integer.parseInt(mStar.getContents());
                modelChatVocabulary.setStar(star);
                AddNewDataChatVocabulary(modelChatVocabulary.getMatu(), modelChatVocabulary.getLoaitu(), modelChatVocabulary.getTu(),
                        modelChatVocabulary.getNghia(), modelChatVocabulary.getStar());
            }
        } catch (Exception e) {
        }
    }


    /**
     * Returns the Part1 rows of one exam, selected by manam and made, as ModelPart1 objects. An
     * exam with no rows yields an empty list, never null.
     */
    public List<ModelPart1> ListPart1ByYear(int manam, int made) {
        SQLiteDatabase database = getReadableDatabase();
        String sql = "SELECT * FROM Part1 WHERE manam = ? AND made = ?";
        // The two ids are bound as strings. SQLite applies the INTEGER columns' affinity when
        // comparing, so "3" matches a stored 3.
        Cursor cursor = database.rawQuery(sql, new String[]{String.valueOf(manam), String.valueOf(made)});
        List<ModelPart1> listPart1 = new ArrayList<>();
        // On an empty result, moveToFirst returns false and isAfterLast is already true, so the
        // loop body never runs.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            // Indexes 0 to 2 are the key columns. Because of the WHERE clause, rowMade and
            // rowManam always equal the arguments.
            int macauhoi = cursor.getInt(0);
            int rowMade = cursor.getInt(1);
            int rowManam = cursor.getInt(2);
            String debai = cursor.getString(3);
            String anh = cursor.getString(4);
            String nhac = cursor.getString(5);
            String a = cursor.getString(6);
            String b = cursor.getString(7);
            String c = cursor.getString(8);
            String d = cursor.getString(9);
            String dapandung = cursor.getString(10);
            listPart1.add(new ModelPart1(macauhoi, rowMade, rowManam, debai, anh, nhac, a, b, c, d, dapandung));
            cursor.moveToNext();
        }
        // The cursor is closed before returning, so the list holds plain values and no open cursor
        // leaves this method.
        cursor.close();
        return listPart1;
    }


    /**
     * Part2 has no D column. Index 8 holds dapandung and index 9 holds vitri.
     */
    public List<ModelPart2> ListPart2ByYear(int manam, int made) {
        // Same query and loop as ListPart1ByYear, building ModelPart2 objects from ten values per
        // row.
        SQLiteDatabase database = getReadableDatabase();
        String sql = "SELECT * FROM Part2 WHERE manam = ? AND made = ?";
        Cursor cursor = database.rawQuery(sql, new String[]{String.valueOf(manam), String.valueOf(made)});
        List<ModelPart2> listPart2 = new ArrayList<>();
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            int macauhoi = cursor.getInt(0);
            int rowMade = cursor.getInt(1);
            int rowManam = cursor.getInt(2);
            String debai = cursor.getString(3);
            String nhac = cursor.getString(4);
            String a = cursor.getString(5);
            String b = cursor.getString(6);
            String c = cursor.getString(7);
            String dapandung = cursor.getString(8);
            String vitri = cursor.getString(9);
            listPart2.add(new ModelPart2(macauhoi, rowMade, rowManam, debai, nhac, a, b, c, dapandung, vitri));
            cursor.moveToNext();
        }
        cursor.close();
        return listPart2;
    }

    /**
     * Reads the Part3 rows of one exam into ModelPart34 objects. Indexes 0 to 28 follow the Part3
     * CREATE TABLE order.
     */
    public List<ModelPart34> ListPart3ByYear(int manam, int made) {
        SQLiteDatabase database = getReadableDatabase();
        String sql = "SELECT * FROM Part3 WHERE manam = ? AND made = ?";
        Cursor cursor = database.rawQuery(sql, new String[]{String.valueOf(manam), String.valueOf(made)});
        List<ModelPart34> listPart3 = new ArrayList<>();
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            int macauhoi = cursor.getInt(0);
            int rowMade = cursor.getInt(1);
            int rowManam = cursor.getInt(2);
            String debai = cursor.getString(3);
            String anhde = cursor.getString(4);
            String nhac = cursor.getString(5);

            String cau1 = cursor.getString(6);
            String anh1 = cursor.getString(7);
            String a1 = cursor.getString(8);
            String b1 = cursor.getString(9);
            String c1 = cursor.getString(10);
            String d1 = cursor.getString(11);
            String dapandung1 = cursor.getString(12);

            String cau2 = cursor.getString(13);
            String anh2 = cursor.getString(14);
            String a2 = cursor.getString(15);
            String b2 = cursor.getString(16);
            String c2 = cursor.getString(17);
            String d2 = cursor.getString(18);
            String dapandung2 = cursor.getString(19);

            String cau3 = cursor.getString(20);
            String anh3 = cursor.getString(21);
            String a3 = cursor.getString(22);
            String b3 = cursor.getString(23);
            String c3 = cursor.getString(24);
            String d3 = cursor.getString(25);
            String dapandung3 = cursor.getString(26);

            String ja = cursor.getString(27);
            String ko = cursor.getString(28);

            // Arguments are passed in table order: keys, shared fields, three seven-value groups,
            // then ja and ko. A change to the ModelPart34 constructor order must be mirrored here
            // and in ListPart4ByYear.
            listPart3.add(new ModelPart34(macauhoi, rowMade, rowManam, debai, anhde, nhac,
                    cau1, anh1, a1, b1, c1, d1, dapandung1,
                    cau2, anh2, a2, b2, c2, d2, dapandung2,
                    cau3, anh3, a3, b3, c3, d3, dapandung3, ja, ko));
            cursor.moveToNext();
        }
        cursor.close();
        return listPart3;
    }

    /**
     * Same as ListPart3ByYear except that it queries Part4; both return ModelPart34 lists.
     */
    public List<ModelPart34> ListPart4ByYear(int manam, int made) {
        SQLiteDatabase database = getReadableDatabase();
        String sql = "SELECT * FROM Part4 WHERE manam = ? AND made = ?";
        Cursor cursor = database.rawQuery(sql, new String[]{String.valueOf(manam), String.valueOf(made)});
        List<ModelPart34> listPart4 = new ArrayList<>();
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            int macauhoi = cursor.getInt(0);
            int rowMade = cursor.getInt(1);
            int rowManam = cursor.getInt(2);
            String debai = cursor.getString(3);
            String anhde = cursor.getString(4);
            String nhac = cursor.getString(5);

            String cau1 = cursor.getString(6);
            String anh1 = cursor.getString(7);
            String a1 = cursor.getString(8);
            String b1 = cursor.getString(9);
            String c1 = cursor.getString(10);
            String d1 = cursor.getString(11);
            String dapandung1 = cursor.getString(12);

            String cau2 = cursor.getString(13);
            String anh2 = cursor.getString(14);
            String a2 = cursor.getString(15);
            String b2 = cursor.getString(16);
            String c2 = cursor.getString(17);
            String d2 = cursor.getString(18);
            String dapandung2 = cursor.getString(19);

            String cau3 = cursor.getString(20);
            String anh3 = cursor.getString(21);
            String a3 = cursor.getString(22);
            String b3 = cursor.getString(23);
            String c3 = cursor.getString(24);
            String d3 = cursor.getString(25);
            String dapandung3 = cursor.getString(26);

            String ja = cursor.getString(27);
            String ko = cursor.getString(28);

            listPart4.add(new ModelPart34(macauhoi, rowMade, rowManam, debai, anhde, nhac,
                    cau1, anh1, a1, b1, c1, d1, dapandung1,
                    cau2, anh2, a2, b2, c2, d2, dapandung2,
                    cau3, anh3, a3, b3, c3, d3, dapandung3, ja, ko));
            cursor.moveToNext();
        }
        cursor.close();
        return listPart4;
    }

    /**
     * Reads the Part5 rows of one exam, twelve values per row at indexes 0 to 11.
     */
    public List<ModelPart5> ListPart5ByYear(int manam, int made) {
        SQLiteDatabase database = getReadableDatabase();
        String sql = "SELECT * FROM Part5 WHERE manam = ? AND made = ?";
        Cursor cursor = database.rawQuery(sql, new String[]{String.valueOf(manam), String.valueOf(made)});
        List<ModelPart5> listPart5 = new ArrayList<>();
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            int macauhoi = cursor.getInt(0);
            int rowMade = cursor.getInt(1);
            int rowManam = cursor.getInt(2);
            String debai = cursor.getString(3);
            String giaithich = cursor.getString(4);
            String a = cursor.getString(5);
            String b = cursor.getString(6);
            String c = cursor.getString(7);
            String d = cursor.getString(8);
            String dapandung = cursor.getString(9);
            String ja = cursor.getString(10);
            String ko = cursor.getString(11);
            listPart5.add(new ModelPart5(macauhoi, rowMade, rowManam, debai, giaithich, a, b, c, d, dapandung, ja, ko));
            cursor.moveToNext();
        }
        cursor.close();
        return listPart5;
    }

    /**
     * Reads the Part6 rows of one exam. debai and anhde are at 3 and 4, the four seven-value
     * groups run from 5 to 32, and the ja/ko pairs from 33 to 40.
     */
    public List<ModelPart6> ListPart6ByYear(int manam, int made) {
        SQLiteDatabase database = getReadableDatabase();
        String sql = "SELECT * FROM Part6 WHERE manam = ? AND made = ?";
        Cursor cursor = database.rawQuery(sql, new String[]{String.valueOf(manam), String.valueOf(made)});
        List<ModelPart6> listPart6 = new ArrayList<>();
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            int macauhoi = cursor.getInt(0);
            int rowMade = cursor.getInt(1);
            int rowManam = cursor.getInt(2);
            String debai = cursor.getString(3);
            String anhde = cursor.getString(4);

            String cau1 = cursor.getString(5);
            String giaithich1 = cursor.getString(6);
            String a1 = cursor.getString(7);
            String b1 = cursor.getString(8);
            String c1 = cursor.getString(9);
            String d1 = cursor.getString(10);
            String dapandung1 = cursor.getString(11);

            String cau2 = cursor.getString(12);
            String giaithich2 = cursor.getString(13);
            String a2 = cursor.getString(14);
            String b2 = cursor.getString(15);
            String c2 = cursor.getString(16);
            String d2 = cursor.getString(17);
            String dapandung2 = cursor.getString(18);

            String cau3 = cursor.getString(19);
            String giaithich3 = cursor.getString(20);
            String a3 = cursor.getString(21);
            String b3 = cursor.getString(22);
            String c3 = cursor.getString(23);
            String d3 = cursor.getString(24);
            String dapandung3 = cursor.getString(25);

            String cau4 = cursor.getString(26);
            String giaithich4 = cursor.getString(27);
            String a4 = cursor.getString(28);
            String b4 = cursor.getString(29);
            String c4 = cursor.getString(30);
            String d4 = cursor.getString(31);
            String dapandung4 = cursor.getString(32);

            String ja1 = cursor.getString(33);
            String ko1 = cursor.getString(34);
            String ja2 = cursor.getString(35);
            String ko2 = cursor.getString(36);
            String ja3 = cursor.getString(37);
            String ko3 = cursor.getString(38);
            String ja4 = cursor.getString(39);
            String ko4 = cursor.getString(40);
            listPart6.add(new ModelPart6(macauhoi, rowMade, rowManam, debai, anhde,
                    cau1, giaithich1, a1, b1, c1, d1, dapandung1,
                    cau2, giaithich2, a2, b2, c2, d2, dapandung2,
                    cau3, giaithich3, a3, b3, c3, d3, dapandung3,
                    cau4, giaithich4, a4, b4, c4, d4, dapandung4,
                    ja1, ko1, ja2, ko2, ja3, ko3, ja4, ko4));
            cursor.moveToNext();
        }
        cursor.close();
        return listPart6;
    }

    /**
     * Reads the Part7 rows of one exam. socau is at index 3, the three anhde at 4 to 6, the five
     * groups run from 7 to 41, and the ja/ko pairs from 42 to 51.
     */
    public List<ModelPart7> ListPart7ByYear(int manam, int made) {
        SQLiteDatabase database = getReadableDatabase();
        String sql = "SELECT * FROM Part7 WHERE manam = ? AND made = ?";
        Cursor cursor = database.rawQuery(sql, new String[]{String.valueOf(manam), String.valueOf(made)});
        List<ModelPart7> listPart7 = new ArrayList<>();
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            int macauhoi = cursor.getInt(0);
            int rowMade = cursor.getInt(1);
            int rowManam = cursor.getInt(2);
            // socau is passed to the model alongside all five groups; this method does not trim
            // the groups to match it.
            int socau = cursor.getInt(3);
            String anhde1 = cursor.getString(4);
            String anhde2 = cursor.getString(5);
            String anhde3 = cursor.getString(6);

            String cau1 = cursor.getString(7);
            String giaithich1 = cursor.getString(8);
            String a1 = cursor.getString(9);
            String b1 = cursor.getString(10);
            String c1 = cursor.getString(11);
            String d1 = cursor.getString(12);
            String dapandung1 = cursor.getString(13);

            String cau2 = cursor.getString(14);
            String giaithich2 = cursor.getString(15);
            String a2 = cursor.getString(16);
            String b2 = cursor.getString(17);
            String c2 = cursor.getString(18);
            String d2 = cursor.getString(19);
            String dapandung2 = cursor.getString(20);

            String cau3 = cursor.getString(21);
            String giaithich3 = cursor.getString(22);
            String a3 = cursor.getString(23);
            String b3 = cursor.getString(24);
            String c3 = cursor.getString(25);
            String d3 = cursor.getString(26);
            String dapandung3 = cursor.getString(27);

            String cau4 = cursor.getString(28);
            String giaithich4 = cursor.getString(29);
            String a4 = cursor.getString(30);
            String b4 = cursor.getString(31);
            String c4 = cursor.getString(32);
            String d4 = cursor.getString(33);
            String dapandung4 = cursor.getString(34);

            String cau5 = cursor.getString(35);
            String giaithich5 = cursor.getString(36);
            String a5 = cursor.getString(37);
            String b5 = cursor.getString(38);
            String c5 = cursor.getString(39);
            String d5 = cursor.getString(40);
            String dapandung5 = cursor.getString(41);

            String ja1 = cursor.getString(42);
            String ko1 = cursor.getString(43);
            String ja2 = cursor.getString(44);
            String ko2 = cursor.getString(45);
            String ja3 = cursor.getString(46);
            String ko3 = cursor.getString(47);
            String ja4 = cursor.getString(48);
            String ko4 = cursor.getString(49);
            String ja5 = cursor.getString(50);
            String ko5 = cursor.getString(51);

            listPart7.add(new ModelPart7(macauhoi, rowMade, rowManam, socau, anhde1, anhde2, anhde3,
                    cau1, giaithich1, a1, b1, c1, d1, dapandung1,
                    cau2, giaithich2, a2, b2, c2, d2, dapandung2,
                    cau3, giaithich3, a3, b3, c3, d3, dapandung3,
                    cau4, giaithich4, a4, b4, c4, d4, dapandung4,
                    cau5, giaithich5, a5, b5, c5, d5, dapandung5,
                    ja1, ko1, ja2, ko2, ja3, ko3, ja4, ko4, ja5, ko5));
            cursor.moveToNext();
        }
        cursor.close();
        return listPart7;
    }

    //Lấy dánh sách tên đề
    public List<ModelYearExams> GetExamsByYear(int manam) {
        // Lists the ExamYear rows for one manam. The query has no ORDER BY, so rows come back in
        // whatever order SQLite returns them.
        SQLiteDatabase database = getReadableDatabase();
        String sql = "SELECT * FROM ExamYear WHERE manam = ?";
        Cursor cursor = database.rawQuery(sql, new String[]{String.valueOf(manam)});
        List<ModelYearExams> listExamsbyYear = new ArrayList<>();
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            // made is read from index 1 and tende from index 2, matching the ExamYear column
            // order.
            int made = cursor.getInt(1);
            String tende = cursor.getString(2);
            // Passes the manam argument instead of reading index 0; the value is the same because
            // the WHERE clause matched it.
            listExamsbyYear.add(new ModelYearExams(manam, made, tende));
            cursor.moveToNext();
        }
        cursor.close();
        return listExamsbyYear;
    }

    //Lấy dữ liệu chat
    public List<ModelChat> GetChat() {
        // Returns every Chat row with no filter and no ORDER BY. An empty table yields an empty
        // list.
        SQLiteDatabase database = getReadableDatabase();
        String sql = "SELECT * FROM Chat";
        Cursor cursor = database.rawQuery(sql, null);
        List<ModelChat> listChat = new ArrayList<>();
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            int machat = cursor.getInt(0);
            int loaichat = cursor.getInt(1);
            String noidung = cursor.getString(2);
            listChat.add(new ModelChat(machat, loaichat, noidung));
            cursor.moveToNext();
        }
        cursor.close();
        return listChat;
    }

    //Lấy dữ liệu vocabulary chat
    public List<ModelChatVocabulary> GetAllChatVoca() {
        // Returns every ChatVocabulary row, starred or not, in the order SQLite returns them.
        SQLiteDatabase database = getReadableDatabase();
        String sql = "SELECT * FROM ChatVocabulary";
        Cursor cursor = database.rawQuery(sql, null);
        List<ModelChatVocabulary> listChatVoca = new ArrayList<>();
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            int matu = cursor.getInt(0);
            int loaitu = cursor.getInt(1);
            String tu = cursor.getString(2);
            String nghia = cursor.getString(3);
            int star = cursor.getInt(4);
            listChatVoca.add(new ModelChatVocabulary(matu, loaitu, tu, nghia, star));
            cursor.moveToNext();
        }
        cursor.close();
        return listChatVoca;
    }

    //Lấy dữ liệu vocabulary chat có star
    public List<ModelChatVocabulary> GetAllChatVocaStar() {
        SQLiteDatabase database = getReadableDatabase();
        // Returns only rows whose star holds a value other than 0. Rows with a NULL star, which
        // addVocabulary leaves, are also excluded, because a comparison with NULL is never true.
        String sql = "SELECT * FROM ChatVocabulary WHERE star !=0 ";
        Cursor cursor = database.rawQuery(sql, null);
        List<ModelChatVocabulary> listChatVoca = new ArrayList<>();
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            int matu = cursor.getInt(0);
            int loaitu = cursor.getInt(1);
            String tu = cursor.getString(2);
            String nghia = cursor.getString(3);
            int star = cursor.getInt(4);
            listChatVoca.add(new ModelChatVocabulary(matu, loaitu, tu, nghia, star));
            cursor.moveToNext();
        }
        cursor.close();
        return listChatVoca;

    }

    //Sửa từ vocabulary
    public void updateVocabulary(ModelChatVocabulary vocabulary) {
        // Changes only tu and nghia in the row whose matu matches; loaitu and star keep their
        // values. An unknown matu updates no row and raises no error.
        SQLiteDatabase database = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("tu", vocabulary.getTu());
        values.put("nghia", vocabulary.getNghia());
        database.update("ChatVocabulary", values, "matu = ?",
                new String[]{String.valueOf(vocabulary.getMatu())});
        // Closes the connection after the write. The next getWritableDatabase or
        // getReadableDatabase call makes the helper open it again.
        database.close();
    }

    //Bật tắt star vocabulary
    public void onVocabulary(int matu) {
        // Sets star to 1 for the matching matu, so the word is included by GetAllChatVocaStar.
        SQLiteDatabase database = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("star", 1);
        database.update("ChatVocabulary", values, "matu = ?",
                new String[]{String.valueOf(matu)});
        database.close();
    }
    /**
     * Sets star back to 0. GetAllChatVocaStar leaves out both 0 and NULL, so after this call the
     * word is treated like one that was never starred.
     */
    public void offVocabulary(int matu){
        SQLiteDatabase database = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("star", 0);
        database.update("ChatVocabulary", values, "matu = ?",
                new String[]{String.valueOf(matu)});
        database.close();
    }

    //Thêm từ vocabulary
    public void addVocabulary(ModelChatVocabulary vocabulary) {
        // matu is left out, so the AUTOINCREMENT key assigns a value above every matu ever used,
        // including imported ones. Example: if the highest imported matu is 500, the first added
        // word gets 501. loaitu is always 1 for words added here. star is not set, so it stays
        // NULL until onVocabulary or offVocabulary writes it. The word takes the new matu, so
        // starring, editing or deleting it later finds its row.
        SQLiteDatabase database = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("loaitu", 1);
        values.put("tu", vocabulary.getTu());
        values.put("nghia", vocabulary.getNghia());
        // If the insert fails, insert returns -1, and that value becomes the model's matu.
        vocabulary.setMatu((int) database.insert("ChatVocabulary", null, values));
        database.close();
    }

    //Xóa từ vocabulary
    public void deleteVocabulary(int matu) {
        // Removes the row with the given matu. The AUTOINCREMENT counter is not lowered, so
        // addVocabulary never hands that matu out again.
        SQLiteDatabase database = getWritableDatabase();
        database.delete("ChatVocabulary",
                "matu = ?", new String[]{String.valueOf(matu)});
        database.close();
    }

    //Lấy dữ liệu năm
    public List<ModelYear> GetListAllYear() {
        // Returns every Year row as ModelYear objects, with manam from index 0 and tennam from
        // index 1.
        SQLiteDatabase database = getReadableDatabase();
        String sql = "SELECT * FROM Year";
        Cursor cursor = database.rawQuery(sql, null);
        List<ModelYear> listYear = new ArrayList<>();
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            int manam = cursor.getInt(0);
            String tennam = cursor.getString(1);
            listYear.add(new ModelYear(manam, tennam));
            cursor.moveToNext();
        }
        cursor.close();
        return listYear;
    }

    //Tạo tất cả các bảng
    public void CreateAllTable() {
        // Every statement is CREATE TABLE IF NOT EXISTS, so calling this again leaves existing
        // tables and their rows untouched. During onUpgrade, that is what keeps ChatVocabulary as
        // it was.
        CreateTablePart1();
        CreateTablePart2();
        CreateTablePart3();
        CreateTablePart4();
        CreateTablePart5();
        CreateTablePart6();
        CreateTablePart7();
        CreateTableYear();
        CreateTableExamYear();
        CreateTableDataChat();
        CreateTableDataVocabularyChat();
    }

    //Import tất cả dữ liệu
    public void AddFileAll() {
        // Fills every table from the assets. Each import catches its own exceptions, so a failure
        // in one file does not stop the imports after it. When called from onCreate, all inserts
        // run inside the helper's creation transaction.
        AddYearbyfile();
        AddPart1byfile();
        AddPart2byfile();
        AddPart3byfile();
        AddPart4byfile();
        AddPart5byfile();
        AddPart6byfile();
        AddPart7byfile();
        AddListExamsbyfile();
        AddListChatbyfile();
        AddListChatVocabularybyfile();
    }

    /**
     * Drops every table listed in sqlite_master except SQLite's own sqlite_ tables, such as the
     * sqlite_sequence table that AUTOINCREMENT uses.
     */
    private void dropAllUserTables(SQLiteDatabase database) {
        // type='table' limits the list to tables, so indexes, views and triggers in sqlite_master
        // are not collected.
        Cursor c = database.rawQuery("SELECT name FROM sqlite_master WHERE type='table'", null);
        try {
            // All names are collected before any DROP runs, so sqlite_master is not changed while
            // the cursor is still reading it.
            List<String> tableNames = new ArrayList<String>(c.getCount());
            while (c.moveToNext()) {
                tableNames.add(c.getString(0));
            }
            for (String tableName : tableNames) {
                // SQLite refuses to drop its internal sqlite_ tables, so they are skipped to keep
                // the DROP loop from throwing.
                if (!tableName.startsWith("sqlite_")) {
                    database.execSQL("DROP TABLE IF EXISTS " + tableName);
                }
            }
        } finally {
            // The finally block closes the cursor even if a DROP throws.
            c.close();
        }
    }

    /**
     * Drops the content tables but not ChatVocabulary, so word rows survive an upgrade, including
     * words added by addVocabulary and their star values. IF EXISTS lets each statement succeed
     * when its table is missing.
     */
    private void DropTable(SQLiteDatabase database) {
        database.execSQL("DROP TABLE IF EXISTS Part1");
        database.execSQL("DROP TABLE IF EXISTS Part2");
        database.execSQL("DROP TABLE IF EXISTS Part3");
        database.execSQL("DROP TABLE IF EXISTS Part4");
        database.execSQL("DROP TABLE IF EXISTS Part5");
        database.execSQL("DROP TABLE IF EXISTS Part6");
        database.execSQL("DROP TABLE IF EXISTS Part7");
        database.execSQL("DROP TABLE IF EXISTS Part7");
        database.execSQL("DROP TABLE IF EXISTS Year");
        database.execSQL("DROP TABLE IF EXISTS ExamYear");
        database.execSQL("DROP TABLE IF EXISTS Chat");
    }

    /**
     * Same as AddFileAll but without the vocabulary import, so ChatVocabulary stays as DropTable
     * left it. Words the user deleted are not restored from the asset.
     */
    public void AddFileAll2() {
        AddYearbyfile();
        AddPart1byfile();
        AddPart2byfile();
        AddPart3byfile();
        AddPart4byfile();
        AddPart5byfile();
        AddPart6byfile();
        AddPart7byfile();
        AddListExamsbyfile();
        AddListChatbyfile();
    }

    /**
     * SQLiteOpenHelper calls this the first time the file is opened, inside a transaction it
     * begins and commits. Calling the inherited getWritableDatabase here would throw
     * IllegalStateException because the helper is still opening, so the flag and field are set
     * first to redirect those calls to db.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // This must be set before CreateAllTable runs; otherwise the first CreateTablePart1 call
        // would reach super.getWritableDatabase.
        isCreating = true;
        database = db;
        CreateAllTable();
        AddFileAll();
        // Clearing both afterwards makes later calls go through the helper's normal path. Once the
        // callback returns, that path yields this same opened database.
        isCreating = false;
        database = null;
    }

    /**
     * Runs when the stored version is lower than the version given to the constructor. oldV and
     * newV are not examined, so every upgrade drops and rebuilds the same tables.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldV, int newV) {
        // Dropping uses db directly and happens before isCreating is set, so it does not depend on
        // the overrides.
        DropTable(db);
        isCreating = true;
        // From here on, the create and import methods reach db through the overrides, the same way
        // they do in onCreate.
        database = db;
        CreateAllTable();
        // AddFileAll2 skips the vocabulary import, so the ChatVocabulary rows kept by DropTable
        // are left as they are.
        AddFileAll2();
        isCreating = false;
        database = null;
    }

    /**
     * While a callback runs, returns the db that callback received; otherwise defers to
     * SQLiteOpenHelper, which opens the file or returns its cached connection.
     */
    @Override
    public SQLiteDatabase getWritableDatabase() {
        return isCreating && database != null ? database : super.getWritableDatabase();
    }

    /**
     * Returns the same writable db during the callbacks, so a read made there sees rows inserted
     * earlier in the same open transaction.
     */
    @Override
    public SQLiteDatabase getReadableDatabase() {
        return isCreating && database != null ? database : super.getReadableDatabase();
    }
}
