package com.solvinix.mainapp.aichat.data

// q is the question message, a the answer message
data class MsgStreamAllData(var q: Message = Message(), var a: Message = Message())
