/*
 * Carries a result code, an info text and two int counters whose meanings the field comment gives;
 * the accessors only read and write those fields.
 */
package com.valrivel.lib_base.bean;

public class CoinResult {

    /**
     * result : 1 电教币不足5000，电教币消耗小于5000时为1，大于5000时为0，None时为-1
     * info :  返回成功or失败信息
     * count : 30000电教币后台设置的电教币总数
     * first : 0电教币是否大于5000
     */

    public int result;
    public String info;
    public int count;
    public int first;

    /**
     * Holds 1, the first result value listed in the comment above; since result is an int, it is 0
     * until set.
     */
    public static final int RESULT_SUCCESS = 1;

    public int getCount() {
        return count;
    }

    public int getFirst() {
        return first;
    }

    public String getInfo() {
        return info;
    }

    public int getResult() {
        return result;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setFirst(int first) {
        this.first = first;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setResult(int result) {
        this.result = result;
    }
}
