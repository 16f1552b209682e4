/*
 * One shared cached pool: it makes threads as tasks need them and reuses idle ones.
 */
package com.games.gp.sdks.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadPool {

    private static final ExecutorService sThreadPool = Executors.newCachedThreadPool();

    public static ExecutorService getThreadPool(){
        return sThreadPool;
    }
}
