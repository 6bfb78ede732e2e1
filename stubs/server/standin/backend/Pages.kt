/*
 * Stands in for the app's backend: the H5 pages the app's browser opens under /h5/ — plain HTML.
 * Pages meant for the JS bridge call window.android_calnovio.handler("jsBridge_calnovio",
 * '{"handlerName":..,"callbackID":..,"busData":{..}}', "") the way the app's web fragments read it.
 */
package standin.backend

object Pages {
    private fun escapeHtml(s: String) = s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")

    private const val BRIDGE = """
<script>
function bridge(name, data) {
  var msg = JSON.stringify({handlerName: name, callbackID: 'cb_' + Date.now(), busData: data || {}});
  if (window.android_calnovio) window.android_calnovio.handler('jsBridge_calnovio', msg, '');
  document.getElementById('log').textContent = 'sent ' + msg;
}
function api(path, body, done) {
  var x = new XMLHttpRequest();
  x.open('POST', '/api/v1/' + path);
  x.setRequestHeader('Content-Type', 'application/json');
  x.setRequestHeader('Authorization', TOKEN);
  x.onload = function () { var r = JSON.parse(x.responseText); if (r.ret == 1) done(r.data); else document.getElementById('log').textContent = r.msg; };
  x.send(JSON.stringify(body || {}));
}
</script>"""

    fun render(server: BackendServer, name: String, user: UserRec?): String {
        val title: String
        val body: String
        when (name) {
            "lingli_buy" -> {
                title = "购买灵力"
                body = """<p>当前灵力：${user?.lingli ?: "未登录"}</p>
<button onclick="api('retail/order/create',{product_type:'lingli',pay_method:4,params:{}},function(d){bridge('bus_payTokens',{orderId:d.order_id,payType:4})})">购买 100 灵力</button>
<button onclick="bridge('bus_buyVip',{})">开通会员</button>
<button onclick="bridge('bus_taskAd',{})">做任务领灵力</button>"""
            }
            "lingli_history" -> {
                title = "灵力明细"
                body = "<p>当前灵力：${user?.lingli ?: "未登录"}</p><p>签到天数：${user?.signDays?.size ?: 0}</p>"
            }
            "vip_code" -> {
                title = "我的会员码"
                val codes = server.store.all("membercode").filter { user != null && it.text("phone") == user.phone }
                body = if (codes.isEmpty()) "<p>暂无会员码</p>" else codes.joinToString("") {
                    "<p>${escapeHtml(it.text("member_code"))} ${if (it["exchange_status"] == 0) "未兑换" else "已兑换"}</p>"
                }
            }
            "lingli_rule" -> {
                title = "灵力规则"
                body = "<ul><li>绘画每次 $DRAW_COST 灵力</li><li>修图每次 $REPAIR_COST 灵力</li><li>音乐每次 $MUSIC_COST 灵力</li><li>视频每次 $VIDEO_COST 灵力</li>" +
                    "<li>每天免费对话 ${Store.FREE_CHATS} 次</li></ul>"
            }
            "plaza" -> {
                title = "广场"
                val works = server.store.all("work").filter { it["sync_square"] == true }.takeLast(10)
                body = works.joinToString("") { "<p><img src=\"${escapeHtml(it.text("img_url"))}\" width=\"96\"> ${escapeHtml(it.text("prompt"))}</p>" } +
                    """<button onclick="bridge('bus_goChat',{type:'text',prompt:'你好'})">去对话</button>
<button onclick="bridge('bus_goChat',{type:'draw',prompt:'月光下的小猫'})">去画画</button>
<button onclick="bridge('bus_goPage',{pageName:'vip'})">会员页</button>
<button onclick="bridge('bus_copyText',{text:'本地替身'})">复制文案</button>"""
            }
            "retail", "proxy" -> {
                title = if (name == "retail") "推广赚钱" else "成为代理"
                body = """<p>邀请码：${user?.mid?.let { "I$it" } ?: "未登录"}</p>
<button onclick="bridge('bus_showBackBtn',{show:true})">显示返回</button>
<button onclick="bridge('bus_goService',{})">联系客服</button>
<button onclick="bridge('bus_goCourseDetail',{course_id:'c1',course_name:'AI 入门课'})">课程详情</button>
<button onclick="bridge('bus_play',{type:'video',url:'${server.url}/files/class_c1_1.avi',title:'AI 入门课 第 1 课'})">播放</button>
<button onclick="api('retail/order/create',{product_type:'retail',pay_method:4,params:{}},function(d){bridge('bus_payNative',{orderId:d.order_id,payType:4})})">购买推广权益</button>"""
            }
            else -> {
                title = if (name.isEmpty()) "首页" else name
                body = "<p>这是本地替身服务器的页面：${escapeHtml(name)}</p>"
            }
        }
        val token = user?.let { "Bearer ${it.token}" } ?: ""
        return """<!DOCTYPE html>
<html><head><meta charset="utf-8"><meta name="viewport" content="width=device-width"><title>${escapeHtml(title)}</title>
<script>var TOKEN = "${escapeHtml(token)}";</script>$BRIDGE</head>
<body><h1>${escapeHtml(title)}</h1>$body<pre id="log"></pre></body></html>"""
    }
}
