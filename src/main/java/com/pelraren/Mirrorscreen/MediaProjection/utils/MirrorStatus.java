package com.pelraren.Mirrorscreen.MediaProjection.utils;

/** State of the running mirror session that the helper fills and the cast report reads. */
public class MirrorStatus {
    private String coding_method;
    private String coding_rate;
    private String resolution;
    private String netrate;
    private String errorcode;

    public String getCoding_method() { return coding_method; }
    public void setCoding_method(String v) { coding_method = v; }
    public String getCoding_rate() { return coding_rate; }
    public void setCoding_rate(String v) { coding_rate = v; }
    public String getResolution() { return resolution; }
    public void setResolution(String v) { resolution = v; }
    public String getNetrate() { return netrate; }
    public void setNetrate(String v) { netrate = v; }
    public String getErrorcode() { return errorcode; }
    public void setErrorcode(String v) { errorcode = v; }
}
