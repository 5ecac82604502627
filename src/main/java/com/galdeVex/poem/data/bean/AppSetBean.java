/*
 * Carries three integer settings, c_service, theme and advertise, with getters, setters and a
 * toString that prints all three on one line. Nothing here gives the meaning of each value, and
 * each one reads 0 until it is set.
 */
package com.galdevex.poem.data.bean;

/**
 * Description:app设置的bean
 */
public class AppSetBean {

    public int c_service;
    public int theme;
    public int advertise;

    public int getC_service() {
        return c_service;
    }

    public void setC_service(int c_service) {
        this.c_service = c_service;
    }

    public int getTheme() {
        return theme;
    }

    public void setTheme(int theme) {
        this.theme = theme;
    }

    public int getAdvertise() {
        return advertise;
    }

    public void setAdvertise(int advertise) {
        this.advertise = advertise;
    }

    @Override
    public String toString() {
        return "DataDataBean{" +
                "c_service=" + c_service +
                ", theme=" + theme +
                ", advertise=" + advertise +
                '}';
    }
}
