/*
 * Checks the bundled database through the app's shared Database object. The checks cover row
 * counts per year, test and part, and that each model's fields match the spreadsheet columns they
 * were loaded from, in order. Empty cells must come back as empty text. sheetRow reads a
 * spreadsheet row with jxl. fields reads a model's instance fields by reflection, so the two lists
 * compare position by position.
 */
package calvorio.hcmute.toeicexams2020.Database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import calvorio.hcmute.toeicexams2020.Model.ModelPart7;
import calvorio.hcmute.toeicexams2020.Model.ModelYear;
import calvorio.hcmute.toeicexams2020.Utils.BaseApplication;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import jxl.Sheet;
import jxl.Workbook;
import jxl.WorkbookSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {

    @Test
    public void bundledDatabaseHoldsBothYearsWithCompleteTestsAndTheVocabulary() {
        // Every test uses the one database held by the application.
        Database db = BaseApplication.getDataBase();
        List<ModelYear> years = db.GetListAllYear();
        assertEquals(2, years.size());
        assertEquals(2019, years.get(0).getManam());
        assertEquals(2020, years.get(1).getManam());
        for (ModelYear year : years) {
            int y = year.getManam();
            assertEquals(1, db.GetExamsByYear(y).size());
            int made = db.GetExamsByYear(y).get(0).getMade();
            // Each test has 6, 25, 13, 10, 30 and 4 rows for parts 1 to 6.
            assertEquals(6, db.ListPart1ByYear(y, made).size());
            assertEquals(25, db.ListPart2ByYear(y, made).size());
            assertEquals(13, db.ListPart3ByYear(y, made).size());
            assertEquals(10, db.ListPart4ByYear(y, made).size());
            assertEquals(30, db.ListPart5ByYear(y, made).size());
            assertEquals(4, db.ListPart6ByYear(y, made).size());
            List<ModelPart7> pages = db.ListPart7ByYear(y, made);
            // Part 7 has 15 rows, but each row holds up to five questions, so the questions are
            // counted by their answers.
            assertEquals(15, pages.size());
            int questions = 0;
            for (ModelPart7 p : pages) {
                for (String answer : new String[]{p.getDapandung1(), p.getDapandung2(), p.getDapandung3(),
                        p.getDapandung4(), p.getDapandung5()}) {
                    // The count depends on empty answer slots being "" and not null, which the
                    // third test checks.
                    if (!answer.isEmpty()) questions++;
                }
            }
            // Only 54 of the 75 slots on the 15 rows are used.
            assertEquals(54, questions);
        }
        assertEquals(10, db.GetAllChatVoca().size());
        // Five of the ten words have a nonzero star.
        assertEquals(5, db.GetAllChatVocaStar().size());
    }

    @Test
    public void eachColumnLandsInTheModelFieldAtTheSamePosition() throws Exception {
        Database db = BaseApplication.getDataBase();
        // The list index matches the sheet row index, so rows come back in sheet order. One field
        // or column out of place fails the comparison.
        assertEquals(sheetRow("DataPart/ListPart1.xls", 0), fields(db.ListPart1ByYear(2019, 1).get(0)));
        assertEquals(sheetRow("DataPart/ListPart2.xls", 0), fields(db.ListPart2ByYear(2019, 1).get(0)));
        assertEquals(sheetRow("DataPart/ListPart3.xls", 10), fields(db.ListPart3ByYear(2019, 1).get(10)));
        assertEquals(sheetRow("DataPart/ListPart4.xls", 8), fields(db.ListPart4ByYear(2019, 1).get(8)));
        assertEquals(sheetRow("DataPart/ListPart5.xls", 0), fields(db.ListPart5ByYear(2019, 1).get(0)));
        assertEquals(sheetRow("DataPart/ListPart6.xls", 0), fields(db.ListPart6ByYear(2019, 1).get(0)));
        assertEquals(sheetRow("DataPart/ListPart7.xls", 12), fields(db.ListPart7ByYear(2019, 1).get(12)));
        // The second sheet row of listExams must be the single test returned for the second year.
        assertEquals(sheetRow("listyear.xls", 1), fields(db.GetListAllYear().get(1)));
        assertEquals(sheetRow("listExams.xls", 1), fields(db.GetExamsByYear(2020).get(0)));
        assertEquals(sheetRow("listChatVoca.xls", 0), fields(db.GetAllChatVoca().get(0)));
    }

    @Test
    public void emptyCellsComeBackAsEmptyTextThatPart7ReadsAsUnusedSlots() {
        Database db = BaseApplication.getDataBase();
        ModelPart7 page = db.ListPart7ByYear(2019, 1).get(0);
        assertEquals(147, page.getSocau());
        assertEquals("B", page.getDapandung1());
        // Unused slots on a part 7 row come back as empty strings, not null.
        assertEquals("", page.getCau3());
        assertEquals("", page.getDapandung5());
        assertEquals("", page.getKO5());
        assertEquals("", page.getAnhde2());
        assertEquals("", db.ListPart3ByYear(2019, 1).get(0).getAnh1());
    }

    private static List<String> sheetRow(String asset, int row) throws Exception {
        WorkbookSettings settings = new WorkbookSettings();
        // jxl decodes text cells with this encoding. A different one could change non-ASCII
        // characters and break the equality checks.
        settings.setEncoding("Cp1252");
        Sheet sheet = Workbook.getWorkbook(RuntimeEnvironment.getApplication().getAssets().open(asset), settings)
                .getSheet(0);
        List<String> cells = new ArrayList<>();
        // getCell takes the column first. getContents gives "" for an empty cell, the same value
        // the database returns.
        for (int c = 0; c < sheet.getColumns(); c++) cells.add(sheet.getCell(c, row).getContents());
        return cells;
    }

    /** The models declare their fields in table column order. */
    private static List<String> fields(Object model) throws IllegalAccessException {
        List<String> values = new ArrayList<>();
        for (Field f : model.getClass().getDeclaredFields()) {
            // Only instance fields that stand for columns are kept.
            if (Modifier.isStatic(f.getModifiers()) || f.isSynthetic()) continue;
            f.setAccessible(true);
            // String.valueOf turns an int such as 147 into the text "147" to match the cell, and a
            // null field into "null", which no empty cell matches.
            values.add(String.valueOf(f.get(model)));
        }
        return values;
    }
}
