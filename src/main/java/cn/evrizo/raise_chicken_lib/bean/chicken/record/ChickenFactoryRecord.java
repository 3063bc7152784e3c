/*
 * Holds a factory-level record (name, remaining survival count, hide flag and creation time) and
 * passes it across Android components as a Parcel. writeToParcel and the Parcel constructor
 * exchange fields by position in the order id, name, survivalCount, hide, createTime, with
 * presence bytes before the boxed Longs. The isChange flag lives only on the object: it is not
 * parcelled or printed, and neither constructor sets it, so a copy rebuilt from a Parcel starts
 * with it false.
 */
package cn.evrizo.raise_chicken_lib.bean.chicken.record;

import android.os.Parcel;
import android.os.Parcelable;

public class ChickenFactoryRecord implements Parcelable {
    private Long id;//记录ID
    private String name;//鸡厂名字
    private Long survivalCount;//鸡厂剩余存活
    private Short hide = 0;//是否隐藏
    private Long createTime;//鸡厂创建时间
    /**
     * Starts as false and changes only through setChange.
     */
    private boolean isChange;

    public ChickenFactoryRecord(Parcel in) {
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        // name has no presence byte, because writeString and readString carry a null String
        // themselves.
        name = in.readString();
        if (in.readByte() == 0) {
            survivalCount = null;
        } else {
            survivalCount = in.readLong();
        }
        // hide is read as an int between survivalCount and createTime, matching where
        // writeToParcel wrote it. A null hide was written as 0, so it comes back as 0.
        hide = (short) in.readInt();
        if (in.readByte() == 0) {
            createTime = null;
        } else {
            createTime = in.readLong();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(id);
        }
        dest.writeString(name);
        if (survivalCount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(survivalCount);
        }
        // Unboxes hide only when it is non-null, so a record built with a null hide can still be
        // parcelled.
        dest.writeInt(hide == null ? 0 : hide);
        if (createTime == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(createTime);
        }
    }

    public static final Creator<ChickenFactoryRecord> CREATOR = new Creator<ChickenFactoryRecord>() {
        @Override
        public ChickenFactoryRecord createFromParcel(Parcel in) {
            return new ChickenFactoryRecord(in);
        }

        @Override
        public ChickenFactoryRecord[] newArray(int size) {
            return new ChickenFactoryRecord[size];
        }
    };

    public Long getCreateTime() {
        return this.createTime;
    }
    
    /**
     * Returns 0 when hide was set to null through the Short setter or the all-argument
     * constructor.
     */
    public short getHide() {
        return this.hide == null ? 0 : this.hide;
    }

    public Long getId() {
        return this.id;
    }


    public String getName() {
        return this.name;    
    }

    public Long getSurvivalCount() {
        return this.survivalCount;
    }
    public boolean isChange() {
        return this.isChange;
    }
    public void setChange(boolean change) {
        isChange = change;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }
    
    public void setHide(short hide) {
        this.hide = hide;
    }

    public void setId(Long id) {
        this.id = id;
    }


    public void setName(String name) {
        this.name = name;    
    }

    public void setSurvivalCount(Long survivalCount) {
        this.survivalCount = survivalCount;
    }

    @Override
    public String toString() {
        return "ChickenFactoryRecord{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", survivalCount=" + survivalCount +
                ", hide=" + hide +
                ", createTime=" + createTime +
                '}';
    }

    /**
     * Stores the arguments as given. A null hide replaces the default of 0, and isChange is left
     * false.
     */
    public ChickenFactoryRecord(Long id, String name, Long survivalCount, Short hide, Long createTime) {
        this.id = id;
        this.name = name;
        this.survivalCount = survivalCount;
        this.hide = hide;
        this.createTime = createTime;
    }

    /**
     * Boxed overload that accepts null; getHide still reports 0 in that case.
     */
    public void setHide(Short hide) {
        this.hide = hide;
    }

    public ChickenFactoryRecord() {
    }

}
