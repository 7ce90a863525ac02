/*
 * Plain mutable bean with a getter and setter per field, filled from the message service. It holds
 * no logic and checks nothing, so any field may be null or 0 and every test of times, version or
 * repeat is left to the code that reads it.
 */
package it.obvara.tgcom.ui.model;

/**
 * A message the app shows at start, as the message service reads it: texts, up to two buttons with
 * their actions, the time window, the lowest OS version, the release it stops at and how often it
 * repeats.
 */
public class AppMessage {

    private String title;
    private String message;
    private String messageID;
    /**
     * A button's action and label are set separately, so one can be present without the other.
     */
    private String btn1Action;
    private String btn1Label;
    private String btn2Action;
    private String btn2Label;
    /**
     * startTime keeps the text as read and startTimeL holds a long; neither is derived from the
     * other, so whoever sets one must also set the other.
     */
    private String startTime;
    private long startTimeL;
    /**
     * Same pairing as startTime: setting endTime does not update endTimeL.
     */
    private String endTime;
    private long endTimeL;
    /**
     * Kept as text; comparing it with the device's version happens outside this class.
     */
    private String minOSVersion;
    private String upperRelease;
    /**
     * Stored as text exactly as read, not parsed into a count or a flag.
     */
    private String repeat;

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }

    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }

    public String getMessageID() { return messageID; }
    public void setMessageID(String messageID) { this.messageID = messageID; }

    public String getBtn1Action() { return btn1Action; }
    public void setBtn1Action(String btn1Action) { this.btn1Action = btn1Action; }

    public String getBtn1Label() { return btn1Label; }
    public void setBtn1Label(String btn1Label) { this.btn1Label = btn1Label; }

    public String getBtn2Action() { return btn2Action; }
    public void setBtn2Action(String btn2Action) { this.btn2Action = btn2Action; }

    public String getBtn2Label() { return btn2Label; }
    public void setBtn2Label(String btn2Label) { this.btn2Label = btn2Label; }

    public String getStartTime() { return startTime; }
    public void setStartTime(String startTime) { this.startTime = startTime; }

    public long getStartTimeL() { return startTimeL; }
    public void setStartTimeL(long startTimeL) { this.startTimeL = startTimeL; }

    public String getEndTime() { return endTime; }
    public void setEndTime(String endTime) { this.endTime = endTime; }

    public long getEndTimeL() { return endTimeL; }
    public void setEndTimeL(long endTimeL) { this.endTimeL = endTimeL; }

    public String getMinOSVersion() { return minOSVersion; }
    public void setMinOSVersion(String minOSVersion) { this.minOSVersion = minOSVersion; }

    public String getUpperRelease() { return upperRelease; }
    public void setUpperRelease(String upperRelease) { this.upperRelease = upperRelease; }

    public String getRepeat() { return repeat; }
    public void setRepeat(String repeat) { this.repeat = repeat; }
}
