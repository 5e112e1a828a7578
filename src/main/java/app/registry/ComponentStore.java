package app.registry;

import android.util.SparseArray;

import java.util.HashMap;

// 组件注册表: 接口类 -> 实现; OOoooo0 and getComponents are one method under two names
public interface ComponentStore {

    default HashMap<Class, SparseArray<Object>> OOoooo0() {
        return getComponents();
    }

    default HashMap<Class, SparseArray<Object>> getComponents() {
        return OOoooo0();
    }
}
