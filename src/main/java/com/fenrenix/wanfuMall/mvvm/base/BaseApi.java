/*
 * Gives request classes a start and a stop that do nothing until overridden. It also provides a
 * reflection helper that turns a request object's own fields into string parameters for the form
 * body.
 */
package com.fenrenix.wanfuMall.mvvm.base;

import com.fenrenix.wanfuMall.common.http.ResultCallback;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

/**
 * 接口基类：子类的成员变量即请求参数
 */
public abstract class BaseApi {

    /**
     * 发起请求，上传类接口另有带文件的 start
     */
    public void start(ResultCallback callback) {
    }

    /**
     * 取消请求
     */
    public void stop() {
    }

    /**
     * 取对象自身声明的非静态字段，以字段名为键，空值不放入
     */
    protected Map<String, String> getFieldValueMap(Object object) {
        Map<String, String> map = new HashMap<>();
        // getDeclaredFields covers only the runtime class's own fields, so fields inherited from a
        // parent request class are not sent.
        for (Field field : object.getClass().getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            field.setAccessible(true);
            try {
                Object value = field.get(object);
                if (value != null) {
                    // Primitive fields are never null and are always sent: an int page left unset
                    // becomes "page" -> "0", and page = 2 becomes "2".
                    map.put(field.getName(), String.valueOf(value));
                }
            } catch (IllegalAccessException e) {
                // A field that cannot be read is skipped, and the rest of the map is still
                // returned.
                e.printStackTrace();
            }
        }
        return map;
    }
}
