package com.fendelia.partner.core.data.store.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One row of log_data. The one-letter fields are also the JSON names sent by saveLogs: t time
 * (UTC), d device, v version, u user auth id, l log type, m message.
 */
@Entity(tableName = "log_data")
public class LogData {
    @PrimaryKey
    public Integer id;
    public String t;
    public String d;
    public String v;
    public String u;
    public String l;
    public String m;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getT() {
        return t;
    }

    public void setT(String t) {
        this.t = t;
    }

    public String getD() {
        return d;
    }

    public void setD(String d) {
        this.d = d;
    }

    public String getV() {
        return v;
    }

    public void setV(String v) {
        this.v = v;
    }

    public String getU() {
        return u;
    }

    public void setU(String u) {
        this.u = u;
    }

    public String getL() {
        return l;
    }

    public void setL(String l) {
        this.l = l;
    }

    public String getM() {
        return m;
    }

    public void setM(String m) {
        this.m = m;
    }
}
