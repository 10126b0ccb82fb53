/*
 * Wraps one shared Jackson ObjectMapper for reading and writing JSON. Errors are logged and turned
 * into a null result instead of an exception.
 */
package com.lorvevel.hemu.worker.utils;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;

/**
 * json 解析；出错时返回 null，未知字段忽略
 */
public class JacksonUtil {
    private static final String TAG = LogUtil.makeLogTag(JacksonUtil.class);
    private static JacksonUtil instance;
    /**
     * One mapper is reused by all calls; an ObjectMapper can be shared once it is configured.
     */
    private final ObjectMapper mapper;

    private JacksonUtil() {
        mapper = new ObjectMapper();
        // Extra fields in incoming JSON are skipped instead of failing the whole parse.
        mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    }

    public static JacksonUtil getInstance() {
        if (instance == null) {
            instance = new JacksonUtil();
        }
        return instance;
    }

    /**
     * A null result means either unparseable input or the JSON literal null, and callers cannot
     * tell the two apart.
     */
    public <T> T readValue(String json, Class<T> cls) {
        try {
            return mapper.readValue(json, cls);
        } catch (IOException e) {
            LogUtil.e(TAG, e.getMessage());
            return null;
        }
    }

    /**
     * A TypeReference keeps generic element types, for example a List of ImageItem, which a plain
     * Class cannot express.
     */
    public <T> T readValue(String json, TypeReference<T> type) {
        try {
            return mapper.readValue(json, type);
        } catch (IOException e) {
            LogUtil.e(TAG, e.getMessage());
            return null;
        }
    }

    /**
     * Returns null on failure; UploadService stores this result directly in preferences.
     */
    public String writeValueAsString(Object value) {
        try {
            return mapper.writeValueAsString(value);
        } catch (IOException e) {
            LogUtil.e(TAG, e.getMessage());
            return null;
        }
    }
}
