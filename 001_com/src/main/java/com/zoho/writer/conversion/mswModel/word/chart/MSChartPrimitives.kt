package com.zoho.writer.conversion.mswModel.word.chart
