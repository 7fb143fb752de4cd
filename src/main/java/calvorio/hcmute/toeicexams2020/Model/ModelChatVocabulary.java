/*
 * Holds one vocabulary entry as the fields matu, loaitu, tu, nghia and star. They can be set all
 * at once through the five-argument constructor, or one by one after the empty constructor.
 * Nothing checks or changes the values.
 */
package calvorio.hcmute.toeicexams2020.Model;

/**
 * One word of the vocabulary list. No equals override: callers find and remove words by identity.
 */
public class ModelChatVocabulary {
    private int matu, loaitu;
    private String tu, nghia;
    /**
     * Callers in the tests treat any nonzero star as a starred word and 0 as unstarred.
     */
    private int star;

    public ModelChatVocabulary(int matu, int loaitu, String tu, String nghia, int star) {
        this.matu = matu;
        this.loaitu = loaitu;
        this.tu = tu;
        this.nghia = nghia;
        this.star = star;
    }

    public ModelChatVocabulary() {
    }

    public int getMatu() {
        return matu;
    }

    public void setMatu(int matu) {
        this.matu = matu;
    }

    public int getLoaitu() {
        return loaitu;
    }

    public void setLoaitu(int loaitu) {
        this.loaitu = loaitu;
    }

    public String getTu() {
        return tu;
    }

    public void setTu(String tu) {
        this.tu = tu;
    }

    public String getNghia() {
        return nghia;
    }

    public void setNghia(String nghia) {
        this.nghia = nghia;
    }

    public int getStar() {
        return star;
    }

    public void setStar(int star) {
        this.star = star;
    }
}
