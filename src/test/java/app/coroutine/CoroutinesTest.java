/*
 * Checks the app's coroutine context and suspend lambda types against the kotlin.coroutines
 * contracts they follow. The fixture builds a context of three elements, written as dispatcher,
 * then job, then name, and the tests look elements up in it, remove keys, fold over it and compare
 * it. The lambda tests drive a block through a Completion that records whatever it is resumed
 * with.
 */
package app.coroutine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import app.coroutine.context.CombinedContext;
import app.coroutine.suspend.SuspendLambda;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineName;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

import org.junit.Test;

public class CoroutinesTest {
    private final CoroutineName name = new CoroutineName("worker");
    private final Job job = JobKt.Job(null);
    private final CoroutineContext.Element dispatcher = Dispatchers.getUnconfined();
    /**
     * The fold below visits these elements as name, job, dispatcher, which is the reverse of the
     * order they are written in here.
     */
    private final CombinedContext context = new CombinedContext(dispatcher, new CombinedContext(job, name));

    @Test
    public void combinedContextGetAndMinusKey() {
        // Each element is found by its key wherever it sits in the nesting, and a key with no
        // element gives null.
        assertSame(name, context.get(CoroutineName.Key));
        assertSame(job, context.get(Job.Key));
        assertSame(dispatcher, context.get(ContinuationInterceptor.Key));
        assertNull(context.get(CoroutineExceptionHandler.Key));

        // Removing an absent key returns the very same context, not a copy. Removing one of two
        // elements leaves the other element bare, not wrapped in a context.
        assertSame(context, context.minusKey(CoroutineExceptionHandler.Key));
        assertEquals(new CombinedContext(dispatcher, name), context.minusKey(Job.Key));
        assertSame(name, new CombinedContext(dispatcher, name).minusKey(ContinuationInterceptor.Key));
        assertEquals(new CombinedContext(job, name), context.minusKey(ContinuationInterceptor.Key));
    }

    @Test
    public void combinedContextFoldEqualsHashCodeAndToString() {
        // The accumulator list is passed through each step and returned, so the result records the
        // order of the visits.
        List<CoroutineContext.Element> order = context.fold(new ArrayList<>(), (list, element) -> {
            list.add(element);
            return list;
        });
        assertEquals(List.of(name, job, dispatcher), order);
        CombinedContext reordered = new CombinedContext(name, new CombinedContext(dispatcher, job));
        // Equality and hash code ignore the nesting order: the same three elements in another
        // arrangement are equal, while a subset is unequal in both directions.
        assertEquals(context, reordered);
        assertEquals(context.hashCode(), reordered.hashCode());
        assertNotEquals(context, new CombinedContext(dispatcher, name));
        assertNotEquals(new CombinedContext(dispatcher, name), context);
        // toString lists the elements inside brackets in the fold order.
        assertEquals("[" + name + ", " + job + ", " + dispatcher + "]", context.toString());
    }

    /** Keeps what the lambda hands on. */
    private static final class Completion implements Continuation<Object> {
        /**
         * The initial marker shows whether resumeWith was ever called.
         */
        Object result = "not resumed";

        @Override
        public CoroutineContext getContext() {
            return EmptyCoroutineContext.INSTANCE;
        }

        @Override
        public void resumeWith(Object result) {
            this.result = result;
        }
    }

    @Test
    public void suspendLambdaHandsItsBlocksResultOn() {
        Completion completion = new Completion();
        // This block returns a value at once and never suspends.
        kotlin.jvm.functions.Function2<Object, Object, Object> block = (receiver, continuation) -> "hello " + receiver;
        SuspendLambda lambda = new SuspendLambda(completion, block, "admin");
        // Resuming with Unit starts the block, and its return value goes straight to the
        // completion.
        lambda.resumeWith(Unit.INSTANCE);
        assertEquals("hello admin", completion.result);
        try {
            lambda.invokeSuspend(null);
            fail("a completed lambda ran again");
        } catch (IllegalStateException expected) {
            assertEquals("This coroutine had already completed", expected.getMessage());
        }
    }

    @Test
    public void suspendLambdaHandsOnALaterValueOrAFailure() {
        Completion completion = new Completion();
        List<Continuation<Object>> parked = new ArrayList<>();
        // This block stores its continuation and returns the suspended marker, so nothing reaches
        // the completion until the stored continuation is resumed.
        kotlin.jvm.functions.Function2<Object, Object, Object> block = (receiver, continuation) -> {
            parked.add((Continuation<Object>) continuation);
            return IntrinsicsKt.getCOROUTINE_SUSPENDED();
        };
        SuspendLambda lambda = new SuspendLambda(completion, block, null);
        lambda.resumeWith(Unit.INSTANCE);
        assertEquals("not resumed", completion.result);
        // Resuming the parked continuation hands its value to the completion as the lambda's
        // result.
        parked.get(0).resumeWith("later");
        assertEquals("later", completion.result);

        Completion failed = new Completion();
        IOException boom = new IOException("boom");
        // A lambda started with a failure passes the exception to its completion instead of the
        // block suspending, so throwOnFailure rethrows the very same instance.
        new SuspendLambda(failed, block, null).resumeWith(ResultKt.createFailure(boom));
        try {
            ResultKt.throwOnFailure(failed.result);
            fail("the failure was not handed on");
        } catch (Throwable thrown) {
            assertSame(boom, thrown);
        }
    }
}
