package app.config;

/**
 * 任务执行接口.
 */
public interface Task {

    /**
     * Execute.
     * 执行任务.
     */
    public abstract void execute();

}
