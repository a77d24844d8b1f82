/*
 * Packet carrying an action code and a list of file entries. Each entry holds a file path, type,
 * time string and image path, plus flags with no logic here. Entries are equal when their image
 * paths match. compareTo orders entries by their time text, parsed as "yyyy-MM-dd HH:mm:ss" in the
 * default time zone, with the newest first.
 */
package com.pelraren.gmsdk.bean.reply;

import com.pelraren.control.bean.reply.Packet;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class FileSendRecord extends Packet{

    private int action;
    private List<FilespathBean> filespath;

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public List<FilespathBean> getFilespath() {
        return filespath;
    }

    public void setFilespath(List<FilespathBean> filespath) {
        this.filespath = filespath;
    }

    public static class FilespathBean implements Comparable<FilespathBean> {
        public int checkType;
        public String Filepath;
        public String Type;
        public String time;
        public String Imagepath;
        public boolean isSelcted;
        public boolean allChooseTrue;
        public boolean allChooseFalse;


        /**
         * Sets the four strings only; the boolean flags start false and checkType starts 0.
         */
        public FilespathBean(String filepath, String type, String imagepath, String time) {
            Filepath = filepath;
            Type = type;
            Imagepath = imagepath;
            this.time = time;
        }

        public String getImagepath() {
            return Imagepath;
        }

        public void setImagepath(String imagepath) {
            Imagepath = imagepath;
        }

        public String getFilepath() {
            return Filepath;
        }

        public void setFilepath(String filepath) {
            Filepath = filepath;
        }

        public String getType() {
            return Type;
        }

        public void setType(String type) {
            Type = type;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        /**
         * Unlike the no-argument getTime, this overload parses the given text into epoch
         * milliseconds. A new formatter is built on each call.
         */
        public long getTime(String time) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = null;
            try {
                date = format.parse(time);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Text that does not match the pattern gives 0, so such entries sort as if they were
            // the oldest.
            if (date == null) {
                return 0;
            }
            return date.getTime();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == null) {
                return false;
            }
            if (!(obj instanceof FilespathBean)) {
                return false;
            }
            FilespathBean filespathBean = (FilespathBean) obj;
            // Compares image paths only, and needs the argument's Imagepath to be non-null.
            return filespathBean.Imagepath.equals(this.Imagepath);
        }

        @Override
        public String toString() {
            return "FilespathBean{" +
                    "checkType=" + checkType +
                    ", Filepath='" + Filepath + '\'' +
                    ", Type='" + Type + '\'' +
                    ", time='" + time + '\'' +
                    ", Imagepath='" + Imagepath + '\'' +
                    '}';
        }

        @Override
        public int compareTo(FilespathBean filespathBean) {
            // The other entry's time is read first, which reverses the natural order. If this
            // entry parses to 2000 and the other to 1000, then u1 < u2 and the result is -1, so
            // the later entry sorts first.
            long u1 = getTime(filespathBean.time);
            long u2 = getTime(this.time);
            if (u1 < u2) {
                return -1;
            } else if (u1 > u2) {
                return 1;
            } else {
                return 0;
            }
        }
    }
}
