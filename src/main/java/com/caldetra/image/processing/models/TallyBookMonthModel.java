/*
 * Monthly record of an id, a time in milliseconds marking the month, and a money amount. getMonth
 * renders that time's year and month in the default time zone.
 */
package com.caldetra.image.processing.models;

import java.io.Serializable;
import java.util.Calendar;

public class TallyBookMonthModel implements Serializable {
    static final long serialVersionUID = 1L;
    private Long id;
    /**
     * -1 marks a time not yet set; getMonth on it reads the instant one millisecond before the
     * epoch.
     */
    private Long time=-1L;
    private Double money=0D;

    public TallyBookMonthModel(){}

    public TallyBookMonthModel(Long id, Long time, Double money) {
        this.id = id;
        this.time = time;
        this.money = money;
    }

    public Long getId() {
        return id;
    }


    /**
     * String concatenation gives the Double's text, e.g. "0.0" by default, or "null" if money was
     * set to null.
     */
    public String getMoneyString() {
        return money+"";
    }

    public String getMonth() {
        Calendar calendar=Calendar.getInstance();
        calendar.setTimeInMillis(time);
        // Calendar.MONTH counts from 0, hence the +1: January yields 1月.
        return calendar.get(Calendar.YEAR)+"年"+(calendar.get(Calendar.MONTH)+1)+"月";
    }

    public Double getMoney() {
        return money;
    }


    public Long getTime() {
        return time;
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
}
