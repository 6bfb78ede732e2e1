/*
 * ApiResult is another name for the Optional type, not a separate wrapper.
 */
package base.data.net.api.response.result

typealias ApiResult<T> = common.base.data.util.lang.optional.Optional<T>
