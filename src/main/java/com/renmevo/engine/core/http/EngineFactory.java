package com.renmevo.engine.core.http;

import java.util.HashMap;
import java.util.Map;

/**
 * 引擎工厂：每种引擎类型只保留一个实例
 */
public class EngineFactory {

    private final Map<String, RequestEngine> engines = new HashMap<>();

    private EngineFactory() {
    }

    public static EngineFactory getInstance() {
        return FactoryHolder.instance;
    }

    private static class FactoryHolder {
        private static EngineFactory instance = new EngineFactory();
    }

    /**
     * Returns the engine already kept under the same engine name, or keeps and returns the given one.
     */
    public synchronized RequestEngine createEngine(RequestEngine engine) {
        RequestEngine kept = engines.get(engine.getEngineName());
        if (kept == null) {
            engines.put(engine.getEngineName(), engine);
            kept = engine;
        }
        return kept;
    }
}
