/*
 * Describes one module version and converts it to and from a JSON object with seven fields. toJson
 * writes each field in its own try block and returns an empty string on the first failure.
 * fromJson returns null if the text does not parse or if any field is missing or has the wrong
 * type. Instances order by versionCode, so sorting a list puts the lowest version first, and
 * toString wraps the JSON form between two decoded strings.
 */
package com.vivo.unionsdk.module.update;

import org.json.JSONObject;

import app.crypto.StringCipherKt;
import app.crypto.StringDecoder;

/**
 * 模块信息类，可与 JSON 字符串相互转换，并按版本号排序。
 */
public class ModuleInfo implements Comparable<ModuleInfo> {
    public String packageName;

    /** 当前模块版本号 */
    public int versionCode;

    public int level;

    public String requiredVersion;

    public String moduleId;

    public int status;

    public boolean forced;

    /**
     * 将模块信息对象序列化为 JSON 字符串
     *
     * @param module 需要序列化的模块信息
     * @return 包含所有模块字段的 JSON 字符串，失败时返回空字符串
     */
    public static String toJson(ModuleInfo module) {
        JSONObject json;
        json = new JSONObject();

        try {
            // For a null value, JSONObject.put removes the key instead of storing it, so a module
            // with a null packageName, requiredVersion or moduleId yields JSON that fromJson
            // cannot read back, because getString throws for the missing key.
            json.put(StringCipherKt.decryptToString(new byte[]{}, 34), module.packageName);
        } catch (Exception ex) {
            return "";
        }

        try {
            json.put(StringCipherKt.decryptToString(new byte[]{}, 61), module.versionCode);
        } catch (Exception ex) {
            return "";
        }

        try {
            json.put(StringDecoder.decode(new byte[]{}, 240), module.level);
        } catch (Exception ex) {
            return "";
        }

        try {
            json.put(StringCipherKt.decryptToString(new byte[]{}, 182), module.requiredVersion);
        } catch (Exception ex) {
            return "";
        }

        try {
            json.put(StringCipherKt.decryptToString(new byte[]{}, 19), module.moduleId);
        } catch (Exception ex) {
            return "";
        }

        try {
            json.put(StringDecoder.decode(new byte[]{}, 207), module.status);
        } catch (Exception ex) {
            return "";
        }

        try {
            json.put(StringCipherKt.decryptToString(new byte[]{}, 82), module.forced);
        } catch (Exception ex) {
            return "";
        }

        // Reached only when all seven puts succeeded.
        return json.toString();
    }

    /**
     * 根据 JSON 字符串解析生成 ModuleInfo 对象
     *
     * @param json 模块信息的 JSON 字符串
     * @return 解析后的 ModuleInfo 对象，解析失败返回 null
     */
    public static ModuleInfo fromJson(String json) {
        try {
            ModuleInfo module = new ModuleInfo();
            // new JSONObject throws on null or malformed text; the catch below turns that into a
            // null result.
            JSONObject jsonInfo = new JSONObject(json);
            module.packageName = jsonInfo.getString(StringDecoder.decode(new byte[]{}, 11));
            // getInt accepts a number or a numeric string and truncates a fractional value, so
            // 12.9 becomes 12.
            module.versionCode = jsonInfo.getInt(StringCipherKt.decryptToString(new byte[]{}, 87));
            module.level = jsonInfo.getInt(StringDecoder.decode(new byte[]{}, 225));
            module.requiredVersion = jsonInfo.getString(StringDecoder.decode(new byte[]{}, 84));
            module.moduleId = jsonInfo.getString(StringCipherKt.decryptToString(new byte[]{}, 197));
            module.status = jsonInfo.getInt(StringDecoder.decode(new byte[]{}, 136));
            module.forced = jsonInfo.getBoolean(StringDecoder.decode(new byte[]{}, 232));
            return module;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 按版本号比较，null 视为较小
     *
     * @param moduleInfo 要比较的模块信息
     * @return 版本号之差
     */
    @Override
    public int compareTo(ModuleInfo moduleInfo) {
        // A null argument sorts before this object, so the method returns 1.
        if (moduleInfo == null)
            return 1;
        // Example: versions 5 and 3 give 2, so this instance sorts after the other; equal versions
        // give 0.
        return this.versionCode - moduleInfo.versionCode;
    }

    /**
     * 转字符串，内容为模块信息的 JSON 形式
     *
     * @return 模块信息描述
     */
    @Override
    public String toString() {
        // If toJson fails, the two decoded strings surround an empty body.
        return StringDecoder.decode(new byte[]{}, 226) + ModuleInfo.toJson(this) + StringDecoder.decode(new byte[]{}, 225);
    }
}
