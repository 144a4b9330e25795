package stark.common.bean;

/** Stand-in for the maker's tag bean: a child tag as the resource server describes it. */
public class StkTagResBean {
    private String hashid;
    private String name;

    public String getHashid() {
        return hashid;
    }

    public String getName() {
        return name;
    }
}
