/*
 * Holds one int and four Strings as a mutable record, filled either through the five-argument
 * constructor or through the setters after the empty constructor, and read back through getters
 * without checks.
 */
package calvorio.hcmute.toeicexams2020.Model;

public class ModelVocabulary {
    private int matu;
    private String tu, phienam, nhac, anh;

    public ModelVocabulary() {
    }

    /**
     * After matu every argument is a String, so swapping tu, phienam, nhac or anh still compiles.
     */
    public ModelVocabulary(int matu, String tu, String phienam, String nhac, String anh) {
        this.matu = matu;
        this.tu = tu;
        this.phienam = phienam;
        this.nhac = nhac;
        this.anh = anh;
    }

    public int getMatu() {
        return matu;
    }

    public void setMatu(int matu) {
        this.matu = matu;
    }

    public String getTu() {
        return tu;
    }

    public void setTu(String tu) {
        this.tu = tu;
    }

    public String getPhienam() {
        return phienam;
    }

    public void setPhienam(String phienam) {
        this.phienam = phienam;
    }

    public String getNhac() {
        return nhac;
    }

    public void setNhac(String nhac) {
        this.nhac = nhac;
    }

    public String getAnh() {
        return anh;
    }

    public void setAnh(String anh) {
        this.anh = anh;
    }
}
