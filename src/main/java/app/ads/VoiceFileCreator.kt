package app.ads

import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMuxer
import android.util.Log
import java.io.File
import java.nio.ByteBuffer

/**
 * Takes the sound of a call-show video out into an audio file that can be set as the ringtone.
 * The audio track is copied as it is (no re-encoding) into an MPEG-4 audio file (.m4a).
 * onCreated, when given, is told the new file's path, or null when nothing could be made.
 */
class VoiceFileCreator(private val onCreated: ((String?) -> Unit)?) {

    /**
     * Writes the audio of videoPath (a local path or an address) into dir, named after name (or
     * the video's file name). Returns the file's path, or null when the video has no sound or
     * cannot be read. Blocks while it copies, so call it off the main thread.
     */
    fun createVoiceFile(dir: String, videoPath: String?, name: String?): String? {
        val result = try {
            extractAudio(dir, videoPath, name)
        } catch (e: Exception) {
            Log.e("VoiceFileCreator", "createVoiceFile", e)
            null
        }
        onCreated?.invoke(result)
        return result
    }

    private fun extractAudio(dir: String, videoPath: String?, name: String?): String? {
        if (videoPath.isNullOrEmpty()) return null
        val baseName = (name?.takeIf { it.isNotBlank() } ?: File(videoPath).nameWithoutExtension)
            .replace(Regex("[\\\\/:*?\"<>|]"), "_")
        val target = File(dir, "$baseName.m4a")

        val extractor = MediaExtractor()
        try {
            extractor.setDataSource(videoPath)
            val trackIndex = (0 until extractor.trackCount).firstOrNull {
                extractor.getTrackFormat(it).getString(MediaFormat.KEY_MIME)?.startsWith("audio/") == true
            } ?: return null
            val format = extractor.getTrackFormat(trackIndex)
            extractor.selectTrack(trackIndex)

            if (target.exists()) target.delete()
            val muxer = MediaMuxer(target.absolutePath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
            try {
                val muxerTrack = muxer.addTrack(format)
                muxer.start()
                val bufferSize = if (format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)) {
                    format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE)
                } else {
                    256 * 1024
                }
                val buffer = ByteBuffer.allocate(bufferSize)
                val info = MediaCodec.BufferInfo()
                while (true) {
                    val size = extractor.readSampleData(buffer, 0)
                    if (size < 0) break
                    info.offset = 0
                    info.size = size
                    info.presentationTimeUs = extractor.sampleTime
                    info.flags = if (extractor.sampleFlags and MediaExtractor.SAMPLE_FLAG_SYNC != 0) {
                        MediaCodec.BUFFER_FLAG_KEY_FRAME
                    } else {
                        0
                    }
                    muxer.writeSampleData(muxerTrack, buffer, info)
                    extractor.advance()
                }
                muxer.stop()
            } finally {
                muxer.release()
            }
        } finally {
            extractor.release()
        }
        return target.absolutePath
    }
}
