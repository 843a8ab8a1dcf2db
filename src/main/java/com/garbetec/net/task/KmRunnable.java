/*
 * Callable that holds a task's input object, group level and key name; call() runs doRun on that
 * object, and this base doRun returns null.
 */
package com.garbetec.net.task;

import com.garbetec.net.manager.KmConfiguration;

import java.util.concurrent.Callable;

public class KmRunnable<T, R> implements Callable<R> {

	public KmConfiguration.RunTaskGroupLevel mGroupId;
	public String mKeyName;
	public T mObject;

	public KmRunnable(T t, KmConfiguration.RunTaskGroupLevel groupId, String keyName) {
		this.mGroupId = groupId;
		this.mKeyName = keyName;
		this.mObject = t;
	}
	@Override
	public R call() {
		return doRun(mObject);
	}
	
	public <R> R doRun(T object){
		return null;
	}

}
