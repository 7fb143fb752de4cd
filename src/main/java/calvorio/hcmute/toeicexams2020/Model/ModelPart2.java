/*
 * Mutable holder for one record: three int fields and seven String fields, three of which are
 * option texts A to C. Compared with ModelPart1 it has no D option, no anh field and no
 * letter-to-text lookup, and it adds vitri. Values come from the ten-argument constructor or the
 * setters, with no checks.
 */
package calvorio.hcmute.toeicexams2020.Model;

public class ModelPart2 {
    private int macauhoi,made,manam;
    private String debai,nhac,A,B,C,dapandung,vitri;

    /**
     * vitri is stored and returned as given; nothing else in the class reads it.
     */
    public String getVitri() {
        return vitri;
    }

    public void setVitri(String vitri) {
        this.vitri = vitri;
    }
    /**
     * Leaves every String field null and every int at 0 until the setters run.
     */
    public ModelPart2() {
    }

    /**
     * a to c fill A to C. vitri is the last argument, after dapandung, so positional callers must
     * keep that order. Because all of these are Strings, a misplaced argument compiles and is
     * stored silently.
     */
    public ModelPart2(int macauhoi, int made, int manam, String debai, String nhac, String a, String b, String c, String dapandung,String vitri) {
        this.macauhoi = macauhoi;
        this.made = made;
        this.manam = manam;
        this.debai = debai;
        this.nhac = nhac;
        A = a;
        B = b;
        C = c;
        this.dapandung = dapandung;
        this.vitri = vitri;
    }

    public int getMacauhoi() {
        return macauhoi;
    }

    public void setMacauhoi(int macauhoi) {
        this.macauhoi = macauhoi;
    }

    public int getMade() {
        return made;
    }

    public void setMade(int made) {
        this.made = made;
    }

    public int getManam() {
        return manam;
    }

    public void setManam(int manam) {
        this.manam = manam;
    }

    public String getDebai() {
        return debai;
    }

    public void setDebai(String debai) {
        this.debai = debai;
    }

    public String getNhac() {
        return nhac;
    }

    public void setNhac(String nhac) {
        this.nhac = nhac;
    }

    public String getA() {
        return A;
    }

    public void setA(String a) {
        A = a;
    }

    public String getB() {
        return B;
    }

    public void setB(String b) {
        B = b;
    }

    public String getC() {
        return C;
    }

    public void setC(String c) {
        C = c;
    }

    public String getDapandung() {
        return dapandung;
    }

    public void setDapandung(String dapandung) {
        this.dapandung = dapandung;
    }
}
