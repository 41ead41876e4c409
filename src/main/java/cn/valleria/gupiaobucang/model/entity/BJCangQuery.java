/*
 * Immutable record of thirteen strings kept in one array, read back through thirteen positional
 * getters. equals and hashCode both work on the whole array, so two queries match only when every
 * slot matches, which is what lets them serve as list or set entries compared by value.
 */
package cn.valleria.gupiaobucang.model.entity;

import java.io.Serializable;
import java.util.Arrays;

/**
 * One saved 补仓/减仓 pane: category, three inputs, share type, profit, quantity change, three
 * results and three captions, in that order. Equal when all thirteen texts are equal.
 */
public class BJCangQuery implements Serializable {
    public static final long serialVersionUID = 1L;

    /**
     * Fixed at thirteen slots by the constructor; getter n returns slot n.
     */
    private final String[] contents;

    public BJCangQuery(String content0, String content1, String content2, String content3,
                       String content4, String content5, String content6, String content7,
                       String content8, String content9, String content10, String content11,
                       String content12) {
        // Arguments are stored in call order, so a caller that swaps two arguments gets them back
        // swapped from the getters.
        contents = new String[]{content0, content1, content2, content3, content4, content5,
                content6, content7, content8, content9, content10, content11, content12};
    }

    public String getContent0() { return contents[0]; }
    public String getContent1() { return contents[1]; }
    public String getContent2() { return contents[2]; }
    public String getContent3() { return contents[3]; }
    public String getContent4() { return contents[4]; }
    public String getContent5() { return contents[5]; }
    public String getContent6() { return contents[6]; }
    public String getContent7() { return contents[7]; }
    public String getContent8() { return contents[8]; }
    public String getContent9() { return contents[9]; }
    public String getContent10() { return contents[10]; }
    public String getContent11() { return contents[11]; }
    public String getContent12() { return contents[12]; }

    @Override
    public boolean equals(Object o) {
        // instanceof is false for null, so equals(null) returns false. Arrays.equals compares slot
        // by slot with equals and treats two nulls in the same slot as equal.
        return o instanceof BJCangQuery && Arrays.equals(contents, ((BJCangQuery) o).contents);
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode over the same array keeps equal queries at equal hash codes, as equals
        // requires.
        return Arrays.hashCode(contents);
    }
}
