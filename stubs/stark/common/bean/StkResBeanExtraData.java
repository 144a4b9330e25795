package stark.common.bean;

/** Stand-in for the maker's resource bean with extra data: a resource plus its extra data parsed as T. */
public class StkResBeanExtraData<T> extends StkResBean {
    private T extraData;
}
