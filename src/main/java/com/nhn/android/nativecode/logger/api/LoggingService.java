package com.nhn.android.nativecode.logger.api;

import android.support.annotation.NonNull;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * LoggingClient를 이용해서 로그 전송을 간편하게 할 수 있도록 도와주는 Wrapper 클래스입니다.
 *
 */
public final class LoggingService {

    /**
     * Holder class: INSTANCE is created on the first getInstance() call, and class initialization
     * guarantees it is created once, even across threads.
     */
    private static class Singleton {

        private static final LoggingService INSTANCE = new LoggingService();

    }

    public static LoggingService getInstance() {
        return Singleton.INSTANCE;
    }

    @NonNull
    private final LoggingClient mLoggingClient;

    @NonNull
    private final ExecutorService mExecutorService;

    private LoggingService() {
        mLoggingClient = new LoggingClient.Builder().build();
        // One worker thread runs every send in submission order, so write and writeAsync calls
        // never overlap. The executor is never shut down.
        mExecutorService = Executors.newSingleThreadExecutor();
    }

    /**
     * LoggingMultiData를 전송하고 전송 결과를 확인합니다. 전송이 성공하면 전송 결과 데이터를 반환하고 전송이 실패하면 예외가 발생합니다.
     *
     * <i>전송은 별도의 thread에서 수행되며, 이 메소드는 전송이 끝날 때까지 대기합니다.</i>
     *
     * @param loggingMultiData
     *            로그 multi 전송 조건과 데이터를 포함한 객체
     * @return 전송 결과를 포함한 객체
     *
     * @throws LoggingException
     *             로그 전송이 실패했을 때 예외가 발생합니다.
     * @throws InterruptedException
     *             전송 결과를 기다리는 중 interrupt 되었을 때 예외가 발생합니다.
     */
    public LoggingMultiResult write(@NonNull final LoggingMultiData loggingMultiData) throws InterruptedException,
            LoggingException {
        // Blocks the caller until this send finishes. Any writeAsync sends queued earlier run
        // first.
        final Future<LoggingMultiResult> future = mExecutorService.submit(new Callable<LoggingMultiResult>() {
            @Override
            public LoggingMultiResult call() throws Exception {
                return mLoggingClient.write(loggingMultiData);
            }
        });

        try {
            // If the caller is interrupted while waiting, InterruptedException propagates but the
            // submitted send still runs.
            return future.get();
        } catch (ExecutionException e) {
            // A LoggingException reaches the caller unwrapped. Any other failure is rethrown as an
            // unchecked RuntimeException.
            final Throwable cause = e.getCause();
            if (cause instanceof LoggingException) {
                throw (LoggingException) cause;
            }

            throw new RuntimeException(cause);
        }
    }

    /**
     * LoggingMultiData를 전송하고 전송 결과를 확인합니다. 전송이 성공하거나 실패하면 listener가 호출됩니다.
     *
     * <i>이 메소드는 별도의 thread에서 전송을 시도하기 때문에 main thread에서 호출해도 괜찮습니다.</i>
     *
     * @param loggingMultiData
     *            로그 multi 전송 조건과 데이터를 포함한 객체
     * @param listener
     *            전송 결과를 확인할 listener
     */
    public void writeAsync(@NonNull final LoggingMultiData loggingMultiData, @NonNull final LoggingMultiListener listener) {
        // Listener callbacks run on the worker thread, not the calling thread. Only
        // LoggingException is caught, so any other exception skips the listener.
        mExecutorService.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    final LoggingMultiResult loggingMultiResult = mLoggingClient.write(loggingMultiData);
                    listener.onLoggingSuccess(loggingMultiData, loggingMultiResult);

                } catch (LoggingException e) {
                    listener.onLoggingFail(e.getResult());
                }
            }
        });
    }

    /**
     * LoggingMulti 결과를 받기 위한 listener
     */
    public interface LoggingMultiListener {

        /**
         * 로그 전송 성공
         *
         * @param loggingMultiData
         *            LoggingMulti 전송에 사용된 전송 조건과 데이터를 포함한 객체
         * @param loggingMultiResult
         *            전송 이후의 결과를 포함한 객체
         */
        void onLoggingSuccess(@NonNull LoggingMultiData loggingMultiData, @NonNull LoggingMultiResult loggingMultiResult);

        /**
         * 로그 전송 실패
         *
         * @param loggingResult
         *            로그 전송 과정에서 발생한 에러
         */
        void onLoggingFail(@NonNull LoggingResult loggingResult);

    }

}
