/*
 * Holds three values, manam, made and tende. They are set through the full constructor, or after
 * the empty one through setters.
 */
package calvorio.hcmute.toeicexams2020.Model;

/**
 * One test (made, tende) of the year manam.
 */
public class ModelYearExams {
    /**
     * With the empty constructor, both ints stay 0 and tende stays null until a setter runs.
     */
    private int manam, made;
    private String tende;

    public ModelYearExams(int manam, int made, String tende) {
        this.manam = manam;
        this.made = made;
        this.tende = tende;
    }

    public ModelYearExams() {
    }

    public int getManam() {
        return manam;
    }

    public void setManam(int manam) {
        this.manam = manam;
    }

    public int getMade() {
        return made;
    }

    public void setMade(int made) {
        this.made = made;
    }

    public String getTende() {
        return tende;
    }

    public void setTende(String tende) {
        this.tende = tende;
    }
}
