/*
 * Checks that a reply whose data is null, passed through optionalExtractor into an
 * OptionalListConsumer, reaches the consumer's callback once, as an empty list.
 */
package common.base.data.util.lang.optional

import com.app.base.data.api.HttpResult
import com.calnovio.library.net.rxjava.optionalExtractor
import com.solvinix.mainapp.aichat.presentation.OptionalListConsumer
import io.reactivex.Flowable
import org.junit.Assert.assertEquals
import org.junit.Test

class OptionalTest {

    @Test
    fun replyWithoutDataReachesTheConsumerAsItsDefault() {
        val received = mutableListOf<Any?>()
        Flowable.just(HttpResult<ArrayList<String?>>(ret = 1, msg = "ok", data = null))
            .optionalExtractor()
            .subscribe(OptionalListConsumer<String> { received.add(it) })

        // A single empty list is expected here, not a skipped emission and not null.
        assertEquals(listOf(arrayListOf<String?>()), received)
    }
}
