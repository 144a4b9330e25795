package util;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

/** Per-thread cache of date formats by pattern. */
public class DateFormatCache {
    public static final ThreadLocal<Map<String, SimpleDateFormat>> formats = ThreadLocal.withInitial(HashMap::new);
}
