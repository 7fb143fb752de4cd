/*
 * Pairs an int manam with a String tennam in a mutable record; the empty constructor leaves them
 * at 0 and null until the setters run.
 */
package calvorio.hcmute.toeicexams2020.Model;

public class ModelYear {
    private int manam;
    private String tennam;

    public ModelYear(int manam, String tennam) {
        this.manam = manam;
        this.tennam = tennam;
    }

    public ModelYear() {
    }

    public int getManam() {
        return manam;
    }

    public void setManam(int manam) {
        this.manam = manam;
    }

    public String getTennam() {
        return tennam;
    }

    public void setTennam(String tennam) {
        this.tennam = tennam;
    }
}
