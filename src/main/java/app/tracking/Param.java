/*
 * Holds one named string value for the tracker, tagged with a ParamType. The two-argument
 * constructor tags it DEFAULT.
 */
package app.tracking;

public class Param {

    /**
     * AdIdTask tags the device id parameter ID.
     */
    enum ParamType {PLACEMENT_OPPS,DEFAULT,ID};

    private ParamType type;
    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public ParamType getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public void setType(ParamType type) {
        this.type = type;
    }

    public Param(String name, String value) {
        this.name = name;
        this.value = value;
        setType(ParamType.DEFAULT);
    }

    public Param(String name, String value, ParamType type) {
        this.name = name;
        this.value = value;
        setType(type);
    }
}
