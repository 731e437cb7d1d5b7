/*
 * Stores one expense record: id, time in milliseconds, title, des and money, with getters and
 * setters plus two text helpers. A new record defaults to the current time, empty strings and zero
 * money. getMoneyText labels the amount, and getDay joins the formatted time with the title.
 */
package com.caldetra.image.processing.models;

import com.tortazo.utils.time.TimeUtil;

import java.io.Serializable;

public class TallyBookModel implements Serializable {

    /**
     * Fixed value, so stored serialized records match this class without relying on a computed id.
     */
    static final long serialVersionUID = 1L;
    private Long id;
    /**
     * Captured when the object is built, so the no-argument constructor yields a record stamped
     * with its creation time.
     */
    private Long time=System.currentTimeMillis();
    private String title="";
    private String des="";
    private Double money=0D;

    public TallyBookModel(){}

    public TallyBookModel(Long id, Long time, String title, String des, Double money) {
        this.id = id;
        this.time = time;
        this.title = title;
        this.des = des;
        this.money = money;
    }





    public Long getId() {
        return id;
    }

    public Double getMoney() {
        return money;
    }

    public Long getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }
    public String getMoneyText(){
        // Appends the Double's text form to the label, e.g. money 12.5 gives "花费：12.5" and 12
        // gives "花费：12.0".
        return "花费："+money;
    }

    public String getDay() {
        // Formats time through TimeUtil.time with a null second argument, then adds a space and
        // the title.
        return TimeUtil.time(time, null)+" "+title;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMoney(Double money) {
        this.money = money;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
