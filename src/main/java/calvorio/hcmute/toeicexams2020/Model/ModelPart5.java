/*
 * Mutable holder for one record: three ints, debai, giaithich, options A to D, dapandung, and a JA
 * and KO pair. Its layout is a ModelPart1 record without anh and nhac and without the getNoiDung
 * lookup. A caller that wants an option by letter must therefore switch over getA to getD itself.
 * Values come from the twelve-argument constructor or the setters, with no checks.
 */
package calvorio.hcmute.toeicexams2020.Model;

public class ModelPart5 {
    private int macauhoi,made,manam;
    private String debai,giaithich,A,B,C,D,dapandung,JA,KO;

    /**
     * JA and KO are stored exactly as given and are not read by any other member of this class.
     */
    public String getJA() {
        return JA;
    }

    public void setJA(String JA) {
        this.JA = JA;
    }

    public String getKO() {
        return KO;
    }

    public void setKO(String KO) {
        this.KO = KO;
    }

    /**
     * Parameters follow the field declaration order: ints, debai, giaithich, a to d, dapandung,
     * then JA and KO. A swapped pair of the nine Strings compiles and is stored silently.
     */
    public ModelPart5(int macauhoi, int made, int manam, String debai, String giaithich, String a, String b, String c, String d, String dapandung, String JA, String KO) {
        this.macauhoi = macauhoi;
        this.made = made;
        this.manam = manam;
        this.debai = debai;
        this.giaithich = giaithich;
        A = a;
        B = b;
        C = c;
        D = d;
        this.dapandung = dapandung;
        this.JA = JA;
        this.KO = KO;
    }

    /**
     * Leaves all String fields null and the ints at 0, so getDapandung returns null until it is
     * set.
     */
    public ModelPart5() {
    }

    /**
     * The int accessors below and the String ones after them each touch only their own field.
     */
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

    /**
     * giaithich is a field that ModelPart1 and ModelPart2 lack. It is set only by the long
     * constructor or by setGiaithich.
     */
    public String getGiaithich() {
        return giaithich;
    }

    public void setGiaithich(String giaithich) {
        this.giaithich = giaithich;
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

    public String getD() {
        return D;
    }

    public void setD(String d) {
        D = d;
    }

    public String getDapandung() {
        return dapandung;
    }

    public void setDapandung(String dapandung) {
        this.dapandung = dapandung;
    }
}
