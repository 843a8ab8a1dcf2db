/*
 * A lazily created singleton that routes KmRunnable tasks by their group level. NORMAL tasks go to
 * the shared cached pool from KmConfiguration. MIDDLE and HIGH tasks go to a second executor that
 * DefaultConfigurationFactory builds with THREADPOOLSIZE passed for both arguments.
 * submitForResult returns the executor's future cast to FutureTask. shutDown stops both executors
 * from accepting new tasks, and since the NORMAL pool is static this affects it for the whole
 * process.
 */
package com.garbetec.net.manager;

import com.garbetec.net.task.KmRunnable;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.FutureTask;

public class TaskManager {
    private   static TaskManager mInstance;
    ExecutorService taskExecutor = KmConfiguration.mTaskExecutor;
    ExecutorService coreTasExecutor = DefaultConfigurationFactory.createExecutor(KmConfiguration.THREADPOOLSIZE, KmConfiguration.THREADPOOLSIZE);
    public static TaskManager getInstance() {
        if (mInstance == null) {
            mInstance = new TaskManager();
        }

        return mInstance;
    }

    private TaskManager() {
    }

    public void submit(KmRunnable runnable){
        if(runnable.mGroupId == KmConfiguration.RunTaskGroupLevel.NORMAL){
            taskExecutor.submit(runnable);
        }else{
            coreTasExecutor.submit(runnable);
        }
    }

    public FutureTask<?> submitForResult(KmRunnable<?, ?> runnable){
        if(runnable.mGroupId == KmConfiguration.RunTaskGroupLevel.NORMAL){
            return (FutureTask<?>) taskExecutor.submit(runnable);
        }else{
            return (FutureTask<?>) coreTasExecutor.submit(runnable);
        }
    }

    public void shutDown(){
        try{
            if (taskExecutor != null){
                taskExecutor.shutdown();
            }

            if (coreTasExecutor != null){
                coreTasExecutor.shutdown();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
