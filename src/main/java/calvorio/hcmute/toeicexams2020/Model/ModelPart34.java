/*
 * Mutable holder for a group that shares one debai, anhde and nhac, plus three numbered blocks
 * with suffixes 1, 2 and 3. Each block has a cau, an anh, four options A to D and a dapandung. The
 * blocks are separate fields rather than an array, so code that walks all three must call the
 * getters with each suffix in turn. JA and KO are one pair for the whole object. Values arrive
 * through the 29-argument constructor or the setters, unchecked.
 */
package calvorio.hcmute.toeicexams2020.Model;

public class ModelPart34 {
    private int macauhoi,made,manam;
    /**
     * The fields fall into three groups: a shared head (debai, anhde, nhac), three blocks of seven
     * that differ only by suffix, and JA and KO. JA and KO carry no suffix, so there is one pair
     * per object, not one per block.
     */
    private String debai,anhde,nhac,
            cau1,anh1,A1,B1,C1,D1,dapandung1,
            cau2,anh2,A2,B2,C2,D2,dapandung2,
            cau3,anh3,A3,B3,C3,D3,dapandung3,JA,KO;

    /**
     * JA and KO are plain strings tied to no other field in this class. The long constructor sets
     * them last.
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
     * Leaves all 26 String fields null and the three ints at 0 until the setters fill them.
     */
    public ModelPart34() {
    }

    /**
     * Arguments run head first, then blocks 1, 2 and 3, each in the order cau, anh, A, B, C, D,
     * dapandung, and finally JA and KO. With 26 Strings in a row, the compiler cannot catch a
     * swap. A misordered call silently stores, for example, block 2's options in block 1.
     */
    public ModelPart34(int macauhoi, int made, int manam, String debai, String anhde, String nhac, String cau1, String anh1, String a1, String b1, String c1, String d1, String dapandung1, String cau2, String anh2, String a2, String b2, String c2, String d2, String dapandung2, String cau3, String anh3, String a3, String b3, String c3, String d3, String dapandung3, String JA, String KO) {
        this.macauhoi = macauhoi;
        this.made = made;
        this.manam = manam;
        this.debai = debai;
        this.anhde = anhde;
        this.nhac = nhac;
        this.cau1 = cau1;
        this.anh1 = anh1;
        A1 = a1;
        B1 = b1;
        C1 = c1;
        D1 = d1;
        this.dapandung1 = dapandung1;
        this.cau2 = cau2;
        this.anh2 = anh2;
        A2 = a2;
        B2 = b2;
        C2 = c2;
        D2 = d2;
        this.dapandung2 = dapandung2;
        this.cau3 = cau3;
        this.anh3 = anh3;
        A3 = a3;
        B3 = b3;
        C3 = c3;
        D3 = d3;
        this.dapandung3 = dapandung3;
        this.JA = JA;
        this.KO = KO;
    }

    /**
     * Each getter and setter below reads or overwrites exactly one field. Nothing keeps a block's
     * dapandung consistent with its four options.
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

    public String getAnhde() {
        return anhde;
    }

    public void setAnhde(String anhde) {
        this.anhde = anhde;
    }

    public String getNhac() {
        return nhac;
    }

    public void setNhac(String nhac) {
        this.nhac = nhac;
    }

    /**
     * These are the block 1 accessors. The block 2 and block 3 accessors below mirror them field
     * for field, differing only in suffix.
     */
    public String getCau1() {
        return cau1;
    }

    public void setCau1(String cau1) {
        this.cau1 = cau1;
    }

    public String getAnh1() {
        return anh1;
    }

    public void setAnh1(String anh1) {
        this.anh1 = anh1;
    }

    public String getA1() {
        return A1;
    }

    public void setA1(String a1) {
        A1 = a1;
    }

    public String getB1() {
        return B1;
    }

    public void setB1(String b1) {
        B1 = b1;
    }

    public String getC1() {
        return C1;
    }

    public void setC1(String c1) {
        C1 = c1;
    }

    public String getD1() {
        return D1;
    }

    public void setD1(String d1) {
        D1 = d1;
    }

    public String getDapandung1() {
        return dapandung1;
    }

    public void setDapandung1(String dapandung1) {
        this.dapandung1 = dapandung1;
    }

    /**
     * Block 2 accessors. Changing a field here never touches the matching field of block 1 or
     * block 3.
     */
    public String getCau2() {
        return cau2;
    }

    public void setCau2(String cau2) {
        this.cau2 = cau2;
    }

    public String getAnh2() {
        return anh2;
    }

    public void setAnh2(String anh2) {
        this.anh2 = anh2;
    }

    public String getA2() {
        return A2;
    }

    public void setA2(String a2) {
        A2 = a2;
    }

    public String getB2() {
        return B2;
    }

    public void setB2(String b2) {
        B2 = b2;
    }

    public String getC2() {
        return C2;
    }

    public void setC2(String c2) {
        C2 = c2;
    }

    public String getD2() {
        return D2;
    }

    public void setD2(String d2) {
        D2 = d2;
    }

    public String getDapandung2() {
        return dapandung2;
    }

    public void setDapandung2(String dapandung2) {
        this.dapandung2 = dapandung2;
    }

    /**
     * Block 3 accessors, the last block. There is no fourth block, unlike ModelPart6.
     */
    public String getCau3() {
        return cau3;
    }

    public void setCau3(String cau3) {
        this.cau3 = cau3;
    }

    public String getAnh3() {
        return anh3;
    }

    public void setAnh3(String anh3) {
        this.anh3 = anh3;
    }

    public String getA3() {
        return A3;
    }

    public void setA3(String a3) {
        A3 = a3;
    }

    public String getB3() {
        return B3;
    }

    public void setB3(String b3) {
        B3 = b3;
    }

    public String getC3() {
        return C3;
    }

    public void setC3(String c3) {
        C3 = c3;
    }

    public String getD3() {
        return D3;
    }

    public void setD3(String d3) {
        D3 = d3;
    }

    /**
     * dapandung3 is independent of A3 to D3; nothing here checks that it names one of them.
     */
    public String getDapandung3() {
        return dapandung3;
    }

    public void setDapandung3(String dapandung3) {
        this.dapandung3 = dapandung3;
    }
}
